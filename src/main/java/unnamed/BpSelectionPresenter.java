/*
 * Drives a list screen of business profiles. Each profile becomes a SessionItem in a shared list
 * that the view renders, more profiles are paged in from a fetch use case as the list is scrolled,
 * and one profile can be marked default through another use case. Results arrive through Rx
 * subscriptions whose disposables go to the base class. Every callback reaches the view only
 * through null checks, because onDestroy clears both the view and the item list. reload starts
 * paging from a reset paginator, while onRefresh rebuilds the list from the profiles given at
 * construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.android.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class BpSelectionPresenter extends BasePresenter6
        implements BpSelectionContract {

    /**
     * Tracks the page to request and whether more pages exist; requestPage and handleResponse are
     * its only users here.
     */
    public final AdminsPagination paginator;
    public List<SessionItem> items;
    public BpSelectionView view;
    public final List<BusinessProfile> profiles;
    public final ScreenDTO screen;
    /**
     * Source of item ids, which is only ever incremented, so ids keep growing across reloads; for
     * example three profiles and then a reload of two give ids 1 to 3 and then 4 to 5.
     */
    public long itemCounter;


    public BpSelectionPresenter(BpSelectionView view,
                                List<SessionItem> items,
                                List<BusinessProfile> businessProfiles,
                                ScreenDTO mScreenDTO) {
        this.paginator = new AdminsPagination();
        this.view = view;
        this.items = items;
        this.profiles = businessProfiles;
        this.screen = mScreenDTO;
    }

    @Override
    public void onItemSelected(SessionItem bpSelectionVM) {
        if (this.view == null) return;
        this.view.onItemSelected(bpSelectionVM);
    }

    @Override
    public void setAsDefault(SessionItem vm) {

        // Loading is hidden again on both the success and the error path of the subscription
        // below.
        setLoading(true);

        // null, null, 3, null: the use case's optional arguments left at their defaults
        Disposable disposable = UseCaseExecutor.executeCompletable(new SetAsDefaultUseCase(vm.getHandler()))
                .subscribe(() -> {
                    // On success only one item stays enabled: all are disabled first and the
                    // chosen one is re-enabled, so the view shows a single default.
                    if (this.items != null) {
                        for (SessionItem item : this.items) {
                            item.setEnabled(false);
                        }
                    }
                    vm.setEnabled(true);
                    refreshView();
                    setLoading(false);
                    showStringRes(R.string.lbl_updated);
                },
                error -> {
                    final String message = error.getMessage();
                    // An error with a null message shows nothing but still hides the loading
                    // indicator.
                    if (message != null)
                        showError(message);
                    setLoading(false);
                });

        addDisposable(disposable);
    }

    @Override
    public void reload() {
        // The reset comes first so requestPage fetches from the paginator's starting page, and
        // append false makes the result replace the current items.
        this.paginator.reset();
        this.requestPage(false);
    }

    @Override
    public void onScrolled(int dx, LinearLayoutManager layoutManager, int dy) {

        // Reaching the end of the list asks for the next page as an append; requestPage drops the
        // request when the paginator says no more can load.
        if (GarveNexUtils.isListAtEnd(dx, layoutManager)) {
            this.requestPage(true);
        }

    }

    @Override
    public void onRefresh() {
        // Uses the profile list given to the constructor, not fetched pages, and replaces the
        // items rather than appending.
        this.showProfiles(profiles, false);
    }

    public final SessionItem createItem(BusinessProfile bp) {
        // Incremented before use, so the first item gets id 1.
        itemCounter++;
        BusinessProfileHelper helper = BusinessProfileHelper.INSTANCE;
        String subTitle = helper.getDisplayName(bp);
        ImageRequest imageRequest = helper.createLogoRequest(bp, screen);

        SessionItem vm = new SessionItem(subTitle, imageRequest,
                R.drawable.ic_bp_selection_placeholder);

        vm.setItemId(itemCounter);
        // The profile is kept as the item's handler so setAsDefault can pass it back to the use
        // case.
        vm.setHandler(bp);

        bindStatus(vm, bp);
        return vm;
    }

    public final void populateItems(List<BusinessProfile> profiles, boolean append) {

        // Without append the existing items are cleared even when the new profile list is empty.
        if (!append) {
            if (this.items != null)
                this.items.clear();
        }

        if (profiles != null && !profiles.isEmpty()) {
            for (BusinessProfile bp : profiles) {
                final SessionItem vm = createItem(bp);
                // After onDestroy items is null, so items are still built, and the counter still
                // advances, but nothing is stored.
                if (this.items == null) continue;
                this.items.add(vm);
            }
        }
    }

    public final void showProfiles(List<BusinessProfile> profiles,
                              boolean append) {
        // Loading is hidden even when profiles is null and nothing else changes.
        setLoading(false);
        if (profiles == null) return;
        this.populateItems(profiles, append);
        if (this.view != null)
            this.view.notifyDataChanged();
    }

    public final void refreshView() {
        if (this.view == null) return;
        this.view.notifyDataChanged();
    }

    public final void handleResponse(ApiResponse<ResponseEntity> response,
                                boolean append) {
        // The paginator is updated from the response before the items, so the next scroll sees the
        // new page and the end flag.
        this.paginator.update(response.getEntity().getNextPage(),
                response.getEntity().getNoMoreData());
        this.paginator.finishLoading();
        this.showProfiles(response.getEntity().getProfiles(), append);
    }

    public final void showStringRes(@StringRes int stringRes) {
        if (this.view == null) return;
        this.view.showString(stringRes);
    }

    public final void showError(final String errorMessage) {
        if (errorMessage == null) return;
        // The view is also an ErrorView; with no view, nothing is shown.
        ErrorView errorView = this.view;
        if (errorView == null) return;
        errorView.onStringSelected(errorMessage);
    }

    public final void requestPage(boolean append) {

        // Only appends are gated; a non-append request always fetches, which reload relies on
        // after resetting.
        if (append && !this.paginator.canLoadMore()) return;

        // startLoading is paired with finishLoading both in handleResponse and in the error branch
        // below.
        this.paginator.startLoading();

        final Disposable disposable = UseCaseExecutor.execute(new EntityFetchSingle(this.paginator.currentPage()))
                .subscribe(bpResponse -> this.handleResponse(bpResponse, append),
                error -> {
                    this.paginator.finishLoading();
                    this.setLoading(false);
                    this.showError(error.getMessage());
                });

        this.addDisposable(disposable);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so that later callbacks find null and return early.
        this.view = null;
        this.items = null;
    }


    public final void bindStatus(SessionItem vm, BusinessProfile bp) {
        // An unlisted status leaves 0, so the item gets priority 0.
        int stringRes = 0;
        final String status = bp.getStatus();
        switch (status) {
            case "act":
                stringRes = R.string.lbl_active;
                break;
            case "susp":
                stringRes = R.string.lbl_suspended;
                break;
            case "inc":
                stringRes = R.string.lbl_incomplete;
                break;
            case "inact":
                stringRes = R.string.lbl_inactive;
                break;
        }

        vm.setPriority(stringRes);
        // Gives 0 only for an active profile whose default flag is false; for example status "act"
        // with default false gives 0, while a default or non-active profile gives 8.
        final int position = Intrinsics.areEqual(bp.getStatus(), "act")
                && Intrinsics.areEqual(bp.getDefault(), false) ? 0 : 8;
        vm.setPosition(position);

    }

    public final void setLoading(boolean loading) {
        if (loading) {
            // The same view object serves as the LoadingView.
            LoadingView loadingView = this.view;
            if (loadingView == null) return;
            loadingView.showLoading();
        } else {
            LoadingView loadingView = this.view;
            if (loadingView == null) return;
            loadingView.hideLoading();
        }
    }


}
