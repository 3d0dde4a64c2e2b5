package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Fetches one page of the days a line can still be booked on (for the query's party size), when
 * subscribed.
 */
public final class AvailableDatesRequest extends Single<LineAvailableDatesDto> {

    public final LineAvailableDatesQueryParams queryParams;

    public AvailableDatesRequest(LineAvailableDatesQueryParams queryParams) {
        Intrinsics.checkNotNullParameter(queryParams, "lineAvailableDatesQueryParams");
        this.queryParams = queryParams;
    }

    @Override
    public void subscribeActual(SingleObserver<? super LineAvailableDatesDto> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            observer.onSuccess(new ApiClientFactory2().getRepository().getLineAvailableDates(this.queryParams));
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
