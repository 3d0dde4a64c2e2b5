/*
 * A Single that, on subscription, sends counterDTO for the given branch and bp ids through a newly
 * created repository and emits the CounterDTO it returns. The call runs synchronously on the
 * subscribing thread; any throwable is logged and passed to onError instead of escaping.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class CounterSubmitSingle extends Single<CounterDTO> {
    public final String branchId;
    public final String bpId;
    public final CounterDTO counterDTO;

    public CounterSubmitSingle(String branchId, String bpId, CounterDTO counterDTO) {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(counterDTO, "counterDTO");
        this.branchId = branchId;
        this.bpId = bpId;
        this.counterDTO = counterDTO;
    }

    @Override
    public void subscribeActual(SingleObserver<? super CounterDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // A new ApiClientFactory2 is built per subscription, so subscribing twice repeats the
            // update call.
            observer.onSuccess(new ApiClientFactory2().getRepository().updateCounter(this.branchId, this.bpId, this.counterDTO));
        } catch (Throwable throwable) {
            Logger.error(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
