package unnamed;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * The service plans of a business profile (the plans screen opened with type 879, from a plan
 * error on the profile's screen): when the error named a plan (resourceId), the other plans show
 * locked. Done reviews the order for the chosen plans and their locations and hands it to the
 * profile's screen, which opens the payment.
 */
public class ResourcePlansPresenter extends DefaultPlansPresenter {

    public ResourcePlansPresenter(ProductsView view, List<ProductItem> items, BusinessProfile businessProfile,
            String resourceId) {
        super(view, items, businessProfile, resourceId);
    }

    @Override
    protected BpPermissionType getPermissionType() {
        return BpPermissionType.BP_PRODUCTS;
    }

    @Override
    public String getPlanTag() {
        return "payment";
    }

    @Override
    public String getPlanSubtitle() {
        return ResourceUtils.getString(R.string.lbl_plan_price);
    }

    @Override
    public void proceedToCheckout(final PlanSubscriptionRequestDto requestDTO, List<? extends SubscriptionPlan> selectedPlans) {
        setLoading(true);
        Disposable disposable = UseCaseExecutor.applySingleSchedulers(new ReviewPlanOrderUseCase(requestDTO), null, null, 3, null)
                .subscribe(order -> {
                    setLoading(false);
                    if (view != null) {
                        view.finishWithGetStarted(order, businessProfile, new ArrayList<>(requestDTO.getPlanIds()),
                                requestDTO.getBranchOperationsByPlan());
                    }
                }, error -> {
                    showError(errorMessage(error));
                    if (view != null) {
                        view.setButtonsEnabled(true);
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void fetchSubscriptionsWith(PlanSubscriptionRequestDto requestDTO, BpCallback<RequestResultDto> callback) {
        fetchPlans(new GetPlansUseCase(requestDTO, false), callback);
    }
}
