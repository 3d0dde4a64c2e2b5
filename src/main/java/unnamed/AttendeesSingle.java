package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

/**
 * Single that loads one page of an event's attendees (the params' event, page and limit).
 */
public final class AttendeesSingle extends Single<AttendeesPage> {
    public final AttendeesQueryParams params;

    public AttendeesSingle(AttendeesQueryParams params) {
        super();
        this.params = params;
    }

    @Override
    public void subscribeActual(SingleObserver<? super AttendeesPage> observer) {
        observer.onSubscribe(Disposables.empty());
        // Runs on the subscribing thread; any Throwable is logged and then passed to onError.
        try {
            EventsRemoteSource source = new EventsRemoteSource(
                    ClientProvider.getClient().getRetrofit().create(PlacesApi.class));
            observer.onSuccess(source.getEventAttendees(params));
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, null, 4, null);
            observer.onError(err);
        }
    }
}
