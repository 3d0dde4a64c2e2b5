/*
 * Performs a blocking repository fetch inside subscribeActual, on the subscribing thread, and
 * reports the mapped view model or the failure to the observer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Single that fetches the line info for the given ids once and emits it as a view model.
 */
public final class LinesPriceRangeSingle extends Single<LinesPriceRangeVM> {

    public final String bpId;
    public final String branchId;

    public LinesPriceRangeSingle(String bpId, String branchId) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        this.bpId = bpId;
        this.branchId = branchId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super LinesPriceRangeVM> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // A new ApiClientFactory2 is built on each subscription and the fetch runs
            // synchronously, so the scheduler that subscribes does the work, and each subscriber
            // triggers its own fetch.
            PriceRangeDTO lineInfo = new ApiClientFactory2()
                    .getRepository()
                    .getLineInfo(bpId, branchId);
            observer.onSuccess(LinesPriceRangeVM.Companion.create(lineInfo));
        } catch (Throwable t) {
            Logger.logError(t.getMessage(), t, null, 4, null);
            observer.onError(t);
        }
    }
}
