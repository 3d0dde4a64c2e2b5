/*
 * Runs a place check-in synchronously when subscribed, then notifies the auto check-in helper,
 * refreshes, logs analytics and emits the place the repository returned. Any throwable in these
 * steps is logged and sent to onError, so a failure after the check-in itself still ends as an
 * error.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 Check-in use case that also notifies associated modules after checking in.
 Upon successful check-in, the companion posts a PlaceEvent with code 7972.
 */

public final class CheckInUseCase extends Single<Place3> {
    public final Place3 place;

    public CheckInUseCase(Place3 place) {
        this.place = place;
    }

    @Override public void subscribeActual(SingleObserver<? super Place3> observer) {

        try {
            Place3 place = new CheckInRepositoryProvider().getRepository().checkIn(this.place);

            // The helper and the analytics logger receive the place passed in, not the one the
            // repository returned.
            AutoCheckInHelper.getInstance().onCheckInSuccess(this.place);

            new CheckInRefresher().refresh();
            new AnalyticsLogger().logCheckinType(this.place);

            observer.onSuccess(place);
        } catch (Throwable throwable) {
            Logger.error(throwable.getMessage(), throwable, null, 4, null);
            observer.onError(throwable);
        }
    }

    public final static class Companion {
        public Companion() {
        }

        public static void postCheckInEvent(Place3 it) {
            PlaceEvent event = new PlaceEvent();
            event.setPlace(it);
            event.setCode(7972);
            EventBusHolder.getInstance().post(event);
        }

        public final Single<Place3> checkIn(final Place3 place){
            // The event is posted only on success and carries the returned place.
            return new CheckInUseCase(place).doOnSuccess(it -> postCheckInEvent(it));
        }
    }

    public static final Companion Companion = new Companion();
}
