/*
 * Single that, on subscription, fetches one option by optionId through a newly created ApiClient2
 * repository and emits it, logging any Throwable and passing it on as onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class FetchOptionSingle extends Single<BPCommonUsageResponse> {
    public final String optionId;

    public FetchOptionSingle(String str) {
        Intrinsics.checkNotNullParameter(str, "optionId");
        this.optionId = str;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BPCommonUsageResponse> singleObserver) {
        Intrinsics.checkNotNullParameter(singleObserver, "observer");
        // The fetch runs synchronously on whichever thread subscribes; any scheduling is up to the
        // caller.
        try {
            singleObserver.onSuccess(new ApiClient2().getRepositoryValue().getOption(this.optionId));
        } catch (Throwable th) {
            Logger.logError(th.getMessage(), th, null, 4, null);
            singleObserver.onError(th);
        }
    }
}
