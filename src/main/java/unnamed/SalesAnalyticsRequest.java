package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Single whose request runs synchronously on the subscribing thread, once per subscriber.
 */
public final class SalesAnalyticsRequest extends Single<BpAnalyticsResponse> {
    public final String spId;
    public final AnalyticsFilter bpAnalyticsFilter;

    public SalesAnalyticsRequest(String str, AnalyticsFilter analyticsFilter) {
        Intrinsics.checkNotNullParameter(str, "spId");
        Intrinsics.checkNotNullParameter(analyticsFilter, "bpAnalyticsFilter");
        this.spId = str;
        this.bpAnalyticsFilter = analyticsFilter;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BpAnalyticsResponse> singleObserver) {
        Intrinsics.checkNotNullParameter(singleObserver, "observer");
        try {
            singleObserver.onSuccess(new RequestBuilder2().getService().getSalesAnalytics(this.spId, this.bpAnalyticsFilter));
        } catch (Throwable th) {
            Logger.logError(th.getMessage(), th, null, 4, null);
            singleObserver.onError(th);
        }
    }
}
