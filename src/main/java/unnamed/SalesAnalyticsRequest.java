/*
 * Fetches sales analytics for one ID and filter as a reactive Single. The Retrofit call runs
 * synchronously on whichever thread subscribes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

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
            Response<BpAnalyticsResponse> response = ClientProvider.getClient().getRetrofit()
                    .create(SalesProfileService.class)
                    .getSalesAnalytics(this.spId, this.bpAnalyticsFilter).execute();
            // A non-success status or a null body is turned into an HttpException. The catch below
            // logs it and sends it to onError, the same as network failures.
            if (!response.isSuccessful() || response.body() == null) {
                throw new HttpException(response);
            }
            singleObserver.onSuccess(response.body());
        } catch (Throwable th) {
            Logger.error(th.getMessage(), th, null, 4, null);
            singleObserver.onError(th);
        }
    }
}
