package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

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

        try {
            ApiClientFactory clientFactory = new ApiClientFactory();
            UserRepository repository = clientFactory.getUserRepository();
            String bpId = this.bpId;
            int limit = this.queryParams.getLimit();
            Number page = this.queryParams.getPage();
            Intrinsics.checkNotNullExpressionValue(page, "queryParams.page");
            BpJobsCarouselDto result = repository.fetchBpJobsCarousel(bpId, limit, page.intValue());
            observer.onSuccess(result);
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }

    }
}
