/*
 * Fetches one page of a place's job carousel when subscribed as an RxJava Single, blocking on
 * execute() inside subscribeActual. The DTO's items are mapped through JobApplicantsFilter.factory
 * into a GenericPagedResponse. Any failure, including a non-2xx status or an empty body, is logged
 * and passed to onError.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleObserver;

public final class BpPageRequest extends DataPage<JobApplicantsFilter> {
    public final String bpId;
    public final int page;

    /**
     * Default-argument constructor: when bit 4 of mask is set the caller left limit out, so 1 is
     * used; for example mask 4 with limit 20 still gives limit 1.
     */
    public BpPageRequest(String bpId, int page, int limit, int mask, DefaultConstructorMarker marker) {
        this(bpId, page, (mask & 4) != 0 ? 1 : limit);
    }

    public BpPageRequest(String bpId, int page, int limit) {
        super(limit, null, 2, null);
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        this.bpId = bpId;
        this.page = page;
    }

    @Override
    public void subscribeActual(SingleObserver<? super GenericPagedResponse<JobApplicantsFilter>> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // The job service's carousel call (JobAtPlaceRepository.getBpJobsCarousel(bpId, limit, page)),
            // given this request's limit and page in that order.
            retrofit2.Response<ApiResponse<BpJobsCarouselDto>> response = ClientProvider.getClient().getRetrofit()
                    .create(JobAtPlaceService.class).getBpJobsCarousel(this.bpId, getLimit(), this.page).execute();
            // A non-2xx status or a missing body is turned into an HttpException, so it takes the
            // same logging and onError path as network errors.
            if (!response.isSuccessful() || response.body() == null) {
                throw new retrofit2.HttpException(response);
            }
            BpJobsCarouselDto dto = response.body().getEntity();
            // The total count is sent as 0; the next page is null once noMoreData is true and
            // otherwise the server's nextPage, so null marks the last page.
            observer.onSuccess(new GenericPagedResponse<>(JobApplicantsFilter.factory.create(dto.getBpJobCarouselItemsDTOS()), 0L, dto.getNoMoreData(), dto.getNoMoreData() ? null : Integer.valueOf(dto.getNextPage())));
        } catch (Throwable th) {
            Logger.g(th.getMessage(), th, null, 4, null);
            observer.onError(th);
        }
    }
}
