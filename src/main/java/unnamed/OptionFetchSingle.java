/*
 * Single that, on each subscription, sends bpId and optionDto to the repository's createOption and
 * emits the returned Option; any Throwable is logged and passed to onError instead.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class OptionFetchSingle extends Single<Option> {
    public final String bpId;
    public final Option optionDto;

    public OptionFetchSingle(String bpId, Option optionDTO) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(optionDTO, "optionDTO");
        this.bpId = bpId;
        this.optionDto = optionDTO;
    }

    @Override // io.reactivex.Single
    public void subscribeActual(SingleObserver<? super Option> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // A new ApiClient2 is built for each subscription, and the call runs on whichever
            // thread subscribes.
            observer.onSuccess(new ApiClient2().getRepository().createOption(this.bpId, this.optionDto));
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
