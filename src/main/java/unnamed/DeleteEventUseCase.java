package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposables;

/**
 * Deletes an event (EventFormViewModel): DELETE v1/places/events/{eventId}, which the events
 * repository reaches through unlikeEvent. Runs on the subscribing thread; a failure is logged and
 * delivered through onError.
 */
public final class DeleteEventUseCase extends Completable {
    public final String eventId;

    public DeleteEventUseCase(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.eventId = eventId;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            new SyncRepositoryHolder().getRepository().unlikeEvent(eventId);
            observer.onComplete();
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
