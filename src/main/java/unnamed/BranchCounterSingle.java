/*
 * A Single that calls createCounter with the branch id, bp id and counter DTO on a fresh
 * repository each time it is subscribed, and emits that result. Any throwable is logged and then
 * passed to onError.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class BranchCounterSingle extends Single<CounterDTO> {
    public final String branchId;
    public final String bpId;
    public final CounterDTO counterDTO;

    public BranchCounterSingle(String branchId2, String bpId2, CounterDTO counterDTO2) {
        this.branchId = branchId2;
        this.bpId = bpId2;
        this.counterDTO = counterDTO2;
    }

    @Override
    public void subscribeActual(SingleObserver<? super CounterDTO> observer) {
        // The request runs synchronously on whichever thread subscribes, once per subscription.
        try {
            observer.onSuccess(new ApiClientFactory2().getRepository().createCounter(this.branchId, this.bpId, this.counterDTO));
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
