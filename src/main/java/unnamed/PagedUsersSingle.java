/*
 * A Single that fetches one page of BpJobsCarouselDto for bpId with a blocking Retrofit call when
 * subscribed. It emits the response entity, or emits an error for a bad status, a missing body or
 * any thrown exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import retrofit2.Response;

public final class PagedUsersSingle extends Single<BpJobsCarouselDto> {

    public final String bpId;
    public final QueryParams queryParams;

    public PagedUsersSingle(String bpId, QueryParams queryParams) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        this.bpId = bpId;
        this.queryParams = queryParams;
    }

    @Override
    public void subscribeActual(SingleObserver<? super BpJobsCarouselDto> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");

        // All work runs on the subscribing thread because execute() blocks; every failure is
        // logged and then passed to onError.
        try {
            JobAtPlaceService service = ClientProvider.getClient().getRetrofit().create(JobAtPlaceService.class);
            String bpId = this.bpId;
            int limit = this.queryParams.getLimit();
            // Only the int value of the page is sent; a null page fails the check below and ends
            // in onError.
            Number page = this.queryParams.getPage();
            Intrinsics.checkNotNullExpressionValue(page, "queryParams.page");
            Response<ApiResponse<BpJobsCarouselDto>> response = service.getBpJobsCarousel(bpId, limit, page.intValue()).execute();
            // Any status outside 200-299 carries the server's error; a success without a page is an error too.
            if (response.code() < 200 || response.code() > 299) {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
            ApiResponse<BpJobsCarouselDto> body = response.body();
            // Example: a 204 response passes the status check but has no body, so it ends here as
            // IllegalStateException.
            if (body == null || body.getEntity() == null) {
                throw new IllegalStateException("Body is null");
            }
            BpJobsCarouselDto result = body.getEntity();
            observer.onSuccess(result);
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }

    }
}
