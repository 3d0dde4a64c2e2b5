/*
 * Loads the user's sales profile through GetSpUseCase and picks one of three screens for the
 * answer: the creation wizard when there is none, the steps screen while any of the three required
 * steps is incomplete, or the profile itself with its status notice. start, reloadProfile and
 * onRefreshClicked all run the same load. The loaded profile is kept in salesProfile, and each
 * drawer action passes it to the view only after a load has set it. onDestroy drops the view, and
 * the callbacks then return early.
 */
package unnamed;

import android.app.Application;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.disposables.Disposable;

/**
 * The sales profile's main screen: loads the user's sales profile (GetSpUseCase) and shows it the
 * way BusinessProfilePresenter shows a business profile (name, representative, status, logo, the
 * inactive / suspended notice). With no profile yet the creation wizard opens; with steps not
 * done yet (profile, profit sharing plan, terms) the steps screen opens. The drawer's entries open
 * their screens with the loaded profile.
 */
public final class SalesProfilePresenterImpl extends BasePresenter6 implements SalesProfilePresenter {

    public CheckInView view;
    /**
     * Null before the first load and after a load that found no profile; the open methods do
     * nothing then.
     */
    public BusinessProfile salesProfile;

    public SalesProfilePresenterImpl(CheckInView view) {
        this.view = view;
    }

    @Override
    public void start() {
        loadProfile();
    }

    @Override
    public void reloadProfile() {
        loadProfile();
    }

    @Override
    public void onRefreshClicked() {
        loadProfile();
    }

    public final void loadProfile() {
        // hideOverlay in either callback ends this loading state.
        if (view != null) {
            view.showOverlay();
            view.showProgress();
        }
        // Each call subscribes a new load and an earlier one still running is not cancelled, so
        // both answers reach onProfileLoaded and the last to arrive is shown.
        Disposable d = UseCaseExecutor.executeSingle(new GetSpUseCase())
                .subscribe(response -> onProfileLoaded(response.getEntity()), this::onLoadFailed);
        addDisposable(d);
    }

    public final void onProfileLoaded(BusinessProfile profile) {
        CheckInView mView = view;
        if (mView == null) {
            return;
        }
        mView.hideOverlay();
        mView.refresh();
        // Assigned before the null check, so a missing profile also clears the one from an earlier
        // load.
        salesProfile = profile;
        if (profile == null) {
            // No sales profile yet: the creation wizard.
            mView.showLoading();
            return;
        }
        BusinessProfileRepository repository = BusinessProfileRepository.INSTANCE;
        // All three steps must be complete; for example, a profile with the profile step done but
        // the terms not accepted goes to the steps screen.
        if (!repository.isStepComplete(profile, "step_bp")
                || !repository.isStepComplete(profile, "step_prft_shr_pln")
                || !repository.isStepComplete(profile, "step_accpt_tos")) {
            mView.showPlaceRemoved(profile);
            return;
        }
        mView.showContent();
        showProfile(profile);
    }

    public final void onLoadFailed(Throwable e) {
        CheckInView mView = view;
        if (mView == null) {
            return;
        }
        mView.hideOverlay();
        mView.refresh();
        mView.showRetry();
        mView.onError(e.getMessage());
    }

    public final void showProfile(BusinessProfile profile) {
        CheckInView mView = view;
        BusinessProfileHelper helper = BusinessProfileHelper.INSTANCE;
        mView.showPlaceInfo(helper.resolveDisplayName(profile, true), helper.getRepresentativeName(profile),
                BusinessProfileRepository.INSTANCE.getStatusLabel(profile.getStatus()));
        mView.showError(helper.createLogoRequest(profile, mView.getScreenInfo()));
        mView.showPlaceAdded(profile);
        // Client business profiles are referred by an active sales profile only.
        if ("act".equals(profile.getStatus())) {
            mView.showPlaceId();
        } else {
            mView.hidePlaceId();
        }
        Application application = GarveNexApplication.getInstance();
        // Only inact and susp show a colored notice, susp with the support hint added; any other
        // status, act included, shows none.
        if ("inact".equals(profile.getStatus())) {
            mView.showStatusMessage(R.color.orange, null, application.getString(R.string.lbl_your_bp_is_inactive));
        } else if ("susp".equals(profile.getStatus())) {
            mView.showStatusMessage(R.color.red_2, application.getString(R.string.lbl_please_contact_bp_support),
                    application.getString(R.string.lbl_your_bp_is_suspended));
        } else {
            mView.showEmptyState();
        }
    }

    @Override
    public void openSalesProfile() {
        // Ignored until a profile has loaded, and after onDestroy.
        if (view != null && salesProfile != null) {
            view.showNearbyPlace(salesProfile);
        }
    }

    @Override
    public void openClientBusinessProfile() {
        if (view != null && salesProfile != null) {
            view.showPlaceUpdate(salesProfile);
        }
    }

    @Override
    public void openAnalytics() {
        if (view != null && salesProfile != null) {
            view.showCheckInDetails(salesProfile);
        }
    }

    @Override
    public void openProfitSharing() {
        if (view != null && salesProfile != null) {
            view.showPlaceSelected(salesProfile);
        }
    }

    @Override
    public void openPayout() {
        if (view != null && salesProfile != null) {
            view.showCheckOutDetails(salesProfile);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks from loads still running then return at their null check.
        view = null;
    }
}
