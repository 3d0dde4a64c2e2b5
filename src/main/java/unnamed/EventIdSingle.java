/*
 * Single that loads the EventDetailsDto for eventId from the sync repository on subscribe. Any
 * throwable is logged and sent to onError.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class EventIdSingle extends Single<EventDetailsDto> {
    public final String eventId;

    @Override
    public void subscribeActual(SingleObserver<? super EventDetailsDto> observer) {
        try {
            // onSuccess runs inside the try, so an observer exception also reaches onError.
            observer.onSuccess(new SyncRepositoryHolder().getRepository().getEventTags(eventId));
        } catch (Throwable t) {
            Logger.logError(t.getMessage(), t, null, 4, null);
            observer.onError(t);
        }
    }

    public EventIdSingle(String eventId) {
        this.eventId = eventId;
    }
}
