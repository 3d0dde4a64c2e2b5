/*
 * Wraps a synchronous repository lookup of event details in an RxJava Single. On subscription it
 * hands the observer an empty disposable, runs the lookup on the subscribing thread, and emits
 * either the result or the error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class EventsSingle extends Single<EventDTO> {

    public final EventsParams eventsParams;

    public EventsSingle(EventsParams eventsParams1) {
        super();
        Intrinsics.checkNotNullParameter(eventsParams1, "eventsParams");

        eventsParams = eventsParams1;
    }

    @Override
    public void subscribeActual(SingleObserver<? super EventDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Because the disposable is empty, disposing the subscription cannot stop a lookup that
        // has already started.
        observer.onSubscribe(Disposables.empty());
        EventDTO events;
        try {
            events = new SyncRepositoryHolder().getRepository().getEventDetails(eventsParams);
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            return;
        }
        // onSuccess sits outside the try, so an exception thrown by the observer itself is not
        // turned into onError.
        observer.onSuccess(events);
    }

}
