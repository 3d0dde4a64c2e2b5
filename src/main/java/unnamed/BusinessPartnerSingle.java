/*
 * Loads a counter for a branch and business partner by calling a repository synchronously when
 * subscribed, then emits the result or logs and emits the error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class BusinessPartnerSingle extends Single<CounterDTO> {
    public final String branchId;
    public final String bpId;

    public BusinessPartnerSingle(String branchId, String bpId) {
        super();
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.branchId = branchId;
        this.bpId = bpId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super CounterDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // If the repository throws, no success is sent. The throwable is logged and then
            // forwarded to the same observer through onError.
            observer.onSuccess(new ApiClientFactory2().getRepository().getCounter(branchId, bpId));
        } catch (Throwable t) {
            Logger.logError(t.getMessage(), t,null, 4, null);
            observer.onError(t);
        }
    }
}
