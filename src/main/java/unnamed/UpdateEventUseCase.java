package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Saves the changes of an existing event (EventFormViewModel): PUT v1/places/events with the event
 * through the events repository, whose answer carries nothing. Runs on the subscribing thread; a
 * failure is logged and delivered through onError.
 */
public final class UpdateEventUseCase extends Single<Unit> {
    public final EventDTO event;

    public UpdateEventUseCase(EventDTO event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Unit> observer) {
        try {
            new SyncRepositoryHolder().getRepository().saveEvent(event);
            observer.onSuccess(Unit.INSTANCE);
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
