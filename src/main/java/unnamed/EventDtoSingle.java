/*
 * Single that, when subscribed, updates an EventDTO through the sync repository on the subscribing
 * thread and emits the returned DTO. Any throwable is logged and sent to onError.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class EventDtoSingle extends Single<EventDTO> {
    public final EventDTO eventDto;

    @Override
    public void subscribeActual(SingleObserver<? super EventDTO> observer) {
        observer.onSubscribe(Disposables.empty());
        EventDTO result;
        try {
            result = new SyncRepositoryHolder().getRepository().updateEvent(eventDto);
        } catch (Throwable t) {
            Logger.logError(t.getMessage(), t, null, 4, null);
            observer.onError(t);
            return;
        }
        // onSuccess sits outside the try, so an exception thrown by the observer does not become
        // an onError call.
        observer.onSuccess(result);
    }

    public EventDtoSingle(EventDTO eventDTO) {
        this.eventDto = eventDTO;
    }
}
