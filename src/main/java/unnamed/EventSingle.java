/*
 * A Single that looks up one event by its id and emits it. Each subscription creates a fresh
 * SyncRepositoryHolder, calls getEventById, and then signals the observer with either the event or
 * the caught error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class EventSingle extends Single<EventDTO> {

    public final String eventId;

    public EventSingle(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.eventId = eventId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super EventDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The empty Disposable cannot stop anything, so disposing the subscription does not
        // interrupt a lookup that is already running.
        observer.onSubscribe(Disposables.empty());
        // The lookup runs synchronously on the subscribing thread. Any throwable from the lookup is
        // logged and then delivered through onError.
        EventDTO event;
        try {
            EventRepository repository = new SyncRepositoryHolder().getRepository();
            event = repository.getEventById(this.eventId);
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
            return;
        }
        // onSuccess is called outside the try, so an exception thrown by the observer's own
        // onSuccess is not sent back to it through onError.
        observer.onSuccess(event);
    }
}
