/*
 * Runs the available-dates lookup synchronously on the subscribing thread and reports its outcome
 * as exactly one success or one error. Each subscription builds a new client and repeats the call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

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
        // onSubscribe must come before any result under the Single contract. The empty disposable
        // cannot cancel the blocking call below.
        observer.onSubscribe(Disposables.empty());
        LineAvailableDatesDto result;
        try {
            result = new ApiClientFactory2().getRepository().getLineAvailableDates(this.queryParams);
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            // Returning here stops onSuccess from also firing after onError.
            return;
        }
        observer.onSuccess(result);
    }
}
