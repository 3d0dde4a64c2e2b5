package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import kotlin.Unit;

/**
 * Single that confirms, as the event's organizer, that a user attended the event.
 */
public final class AttendeeAction extends Single<Unit> {
    public final String eventId;
    public final String userId;

    public AttendeeAction(String eventId, String userId) {
        super();
        this.eventId = eventId;
        this.userId = userId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Unit> observer) {
        observer.onSubscribe(Disposables.empty());
        // Runs on the subscribing thread; any Throwable is logged and then passed to onError.
        try {
            EventsRemoteSource source = new EventsRemoteSource(
                    ClientProvider.getClient().getRetrofit().create(PlacesApi.class));
            source.addAttendee(eventId, userId);
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
            return;
        }
        observer.onSuccess(Unit.INSTANCE);
    }
}
