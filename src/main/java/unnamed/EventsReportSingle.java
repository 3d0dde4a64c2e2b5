/*
 * A Single that fetches an events count for the given parameters when subscribed. It calls the
 * repository of a new SyncRepositoryHolder on the subscribing thread, and a failure is logged and
 * passed to onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class EventsReportSingle extends Single<EventsResponse> {
    public final EventsParams eventsParams;

    public EventsReportSingle(EventsParams eventsParams) {
        Intrinsics.checkNotNullParameter(eventsParams, "eventsParams");
        this.eventsParams = eventsParams;
    }

    @Override
    public void subscribeActual(SingleObserver<? super EventsResponse> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // With an empty disposable, disposing does not cancel a call that is already running.
        observer.onSubscribe(Disposables.empty());
        try {
            EventsResponse eventsResponse = new SyncRepositoryHolder().getRepository().getEventsCount(this.eventsParams);
            observer.onSuccess(eventsResponse);
        } catch (Throwable throwable) {
            Logger.error(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }
}
