package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Saves an edited tax of a business profile (PUT v1/places/taxes/bp/{bpId}/tax; the tax form's
 * save when it was opened for an existing tax); answers the saved tax.
 */
public final class UpdateBpTaxRequest extends Single<AddTaxResponse> {
    public final String bpId;
    public final BPTaxFormDTO bpTaxFormDTO;

    public UpdateBpTaxRequest(String bpId, BPTaxFormDTO bpTaxFormDTO) {
        this.bpId = bpId;
        this.bpTaxFormDTO = bpTaxFormDTO;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super AddTaxResponse> observer) {
        try {
            observer.onSuccess(BpTaxFormSingle.body(BpTaxFormSingle.api().updateTax(bpId, bpTaxFormDTO).execute()).getEntity());
        } catch (Throwable th) {
            Logger.error(th.getMessage(), th);
            observer.onError(th);
        }
    }
}
