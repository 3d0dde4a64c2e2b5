/*
 * Wraps one updateOption call on ApiClient2's service as an RxJava Single that emits the Option
 * the service returns. The request runs synchronously on whichever thread subscribes, so its
 * threading comes from the subscribing scheduler. Any throwable is first logged through Logger and
 * then handed to the observer's onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import org.jetbrains.annotations.NotNull;

public final class BookingOptionSingle extends Single<Option> {
    @NotNull
    public final String bpId;

    @NotNull
    public final Option optionDTO;

    public BookingOptionSingle(@NotNull String bpId, @NotNull Option optionDTO) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(optionDTO, "optionDTO");
        this.bpId = bpId;
        this.optionDTO = optionDTO;
    }

    @Override
    public void subscribeActual(@NotNull SingleObserver<? super Option> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(new ApiClient2().getService().updateOption(this.bpId, this.optionDTO));
        } catch (Throwable th) {
            Logger.logError(th.getMessage(), th, null, 4, null);
            observer.onError(th);
        }
    }
}
