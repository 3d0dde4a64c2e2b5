package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Pays the order of a plan change (PUT v2/places/plansproducts/payment/[{invoiceId}/]subscription/
 * operations/charge, or v1 without an invoice): the picked card (none when post-pay is approved),
 * the locations, the plans and the locations by plan. Runs on the subscribing thread; a response
 * that is not 2xx, or one without a result, fails with HttpException.
 */
public final class PlanChangeSubmitRequest extends Single<MaterializeResult> {

    public final String bpId;

    public final BranchOperationsSelection selection;

    public final List<String> planIds;

    public final BranchOperations plan;

    public final String invoiceId;

    public final Boolean postPayApproved;

    public PlanChangeSubmitRequest(String bpId, BranchOperationsSelection selection, List<String> planIds,
                                   BranchOperations plan, String invoiceId, Boolean postPayApproved) {
        this.bpId = bpId;
        this.selection = selection;
        this.planIds = planIds;
        this.plan = plan;
        this.invoiceId = invoiceId;
        this.postPayApproved = postPayApproved;
    }

    @Override
    public void subscribeActual(SingleObserver<? super MaterializeResult> observer) {
        try {
            boolean postPay = postPayApproved != null && postPayApproved;
            BPMaterializeForProductDTO request = new BPMaterializeForProductDTO(postPay ? null : selection.getId(),
                    selection, bpId, planIds, plan == null ? null : plan.getBranchOperationsByPlan(), postPay);
            BusinessProfileApi api = ClientProvider.getClient().getRetrofit().create(BusinessProfileApi.class);
            Response<ApiResponse<MaterializeResult>> response = (invoiceId != null
                    ? api.chargeSubscriptionInvoice(invoiceId, request)
                    : api.chargeSubscription(request)).execute();
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new HttpException(response);
            }
            observer.onSuccess(response.body().getEntity());
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
