/*
 * Fetches business profile statistics for one bpId and filter with a blocking Retrofit call when
 * subscribed. It emits the body through onSuccess, or any failure through onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import retrofit2.HttpException;
import retrofit2.Response;

public final class BusinessAnalyticsRequest extends Single<BpAnalyticsResponse> {
    public final String bpId;
    public final AnalyticsFilter bpAnalyticsFilter;

    public BusinessAnalyticsRequest(String bpId, AnalyticsFilter bpAnalyticsFilter) {
        super();
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
        this.bpId = bpId;
        this.bpAnalyticsFilter = bpAnalyticsFilter;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BpAnalyticsResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The observer gets a no-op disposable before the request starts, so disposing it does not
        // stop the call that is running.
        observer.onSubscribe(Disposables.empty());
        BpAnalyticsResponse body;
        try {
            Response<BpAnalyticsResponse> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class)
                    .getStatsInfo(this.bpId, this.bpAnalyticsFilter).execute();
            // A non-2xx status or an empty body becomes a retrofit HttpException, so both cases
            // take the same error path as network failures.
            if (!response.isSuccessful() || response.body() == null) {
                throw new HttpException(response);
            }
            body = response.body();

        } catch (Throwable tx) {
            Logger.error(tx.getMessage(), tx, null, 4, null);
            observer.onError(tx);
            // Returning here keeps onSuccess from running after onError. onSuccess sits outside
            // the try, so an exception thrown by the observer is not reported back to it as a
            // request error.
            return;
        }
        observer.onSuccess(body);
    }
}
