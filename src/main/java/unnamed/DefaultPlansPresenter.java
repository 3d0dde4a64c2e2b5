package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import io.reactivex.disposables.Disposable;
import kotlin.collections.CollectionsKt;

/**
 * The profit sharing plans of a business or sales profile (the plans screen opened with type 684,
 * from the profile's steps): the plans come with the profile's subscriptions, and done hands the
 * chosen plans and their locations back to the screen that opened it.
 */
public class DefaultPlansPresenter extends BasePlanSelectionPresenter {

    public DefaultPlansPresenter(ProductsView view, List<ProductItem> items, BusinessProfile businessProfile) {
        this(view, items, businessProfile, null);
    }

    protected DefaultPlansPresenter(ProductsView view, List<ProductItem> items, BusinessProfile businessProfile,
            String profileId) {
        super(view, items, businessProfile, profileId);
    }

    /** The privilege that lets a profile's administrator change these plans. */
    protected BpPermissionType getPermissionType() {
        return BpPermissionType.BP_PROFIT_SHARING;
    }

    /** A sales profile is its owner's own; a business profile needs the update privilege. */
    public final boolean canEdit() {
        if (businessProfile == null || businessProfile.isSalesProfile()) {
            return true;
        }
        List<LineDto> privileges = businessProfile.getPrivileges();
        return PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(
                privileges == null ? CollectionsKt.emptyList() : privileges, getPermissionType(), ActionType2.UPDATE);
    }

    @Override
    public void onPlansBound() {
        if (view != null) {
            view.setEditPermission(canEdit());
        }
    }

    @Override
    public String getPlanTag() {
        return "profitsharing";
    }

    /** The plan's value: an amount in the plan's currency, else a percentage. */
    @Override
    public String getPlanName(SubscriptionPlan bpPlanDTO) {
        if (isAbsoluteValue(bpPlanDTO)) {
            return new PriceFormatter().formatLongAmount(bpPlanDTO.getValue(), bpPlanDTO.getCurrency());
        }
        Long value = bpPlanDTO.getValue();
        return ResourceUtils.getString(R.string.lbl_plan_percentage,
                ArabicDigits.INSTANCE.getNumberFormat().format(value == null ? 0L : value));
    }

    /** The months left of the trial (or the plan's trial months), empty when there are none. */
    @Override
    public String getPlanDescriptionLabel(SubscriptionPlan bpPlanDTO, SubscriptionDto subscriptionDTO) {
        String months = formatDurationMonths(bpPlanDTO, subscriptionDTO);
        return months.isEmpty() ? "" : ResourceUtils.getString(R.string.lbl_plan_n_months, months);
    }

    /** How often the plan is charged (its interval), empty when it has none. */
    @Override
    public String getPlanStatus(SubscriptionPlan bpPlanDTO) {
        return bpPlanDTO.getInterval() == null ? "" : bpPlanDTO.getInterval();
    }

    @Override
    public String getPlanBadge() {
        return ResourceUtils.getString(R.string.lbl_plan_trial);
    }

    @Override
    public String getPlanSubtitle() {
        return ResourceUtils.getString(R.string.lbl_plan_profit_share);
    }

    /** The chosen plans go back to the steps screen, which subscribes the profile to them. */
    @Override
    public void proceedToCheckout(PlanSubscriptionRequestDto requestDTO, List<? extends SubscriptionPlan> selectedPlans) {
        submitPlans(selectedPlans, requestDTO.getBranchOperationsByPlan());
    }

    @Override
    public void fetchSubscriptionsWith(PlanSubscriptionRequestDto requestDTO, BpCallback<RequestResultDto> callback) {
        fetchPlans(new GetPlansUseCase(requestDTO, true), callback);
    }

    protected final void fetchPlans(GetPlansUseCase useCase, BpCallback<RequestResultDto> callback) {
        Disposable disposable = UseCaseExecutor.applySingleSchedulers(useCase, null, null, 3, null)
                .subscribe(callback::onComplete, error -> callback.onError(errorMessage(error)));
        addDisposable(disposable);
    }

    /** The server's message for a failed call, else the app's generic one. */
    protected static String errorMessage(Throwable error) {
        String message = ApiError.fromError(error).getMessage();
        return message == null || message.isEmpty() ? GarveNexApplication.genericErrorMessage : message;
    }
}
