/*
 * Runs a blocking tax-details request for one bpId and taxId pair when subscribed, then emits the
 * converted result or the failure to the observer on the subscribing thread.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class BpTaxFetchSingle extends Single<BpTaxData> {
    public final String bpId;
    public final String taxId;

    public BpTaxFetchSingle(String bpId, String taxId) {
        super();
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(taxId, "taxId");
        this.bpId = bpId;
        this.taxId = taxId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BpTaxData> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // execute() blocks the subscribing thread. Any exception from the call, from body() or
            // from the conversion below lands in the catch block, where it is logged and sent to
            // onError instead of onSuccess.
            ApiResponse<BPTaxDetailsResponse> genericResponse = BpTaxFormSingle.body(
                    BpTaxFormSingle.api().getTax(this.bpId, this.taxId).execute());
            observer.onSuccess(
                    genericResponse.getEntity().toBPTaxFromVM(
                        genericResponse.getPermissions())
            );
        } catch (Throwable tx) {
            Logger.logError(tx.getMessage(), tx, null, 4, null);
            observer.onError(tx);
        }

    }

}
