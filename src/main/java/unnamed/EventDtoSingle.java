package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class EventDtoSingle extends Single<EventDTO> {
    public final EventDTO eventDto;

    @Override
    public void subscribeActual(SingleObserver<? super EventDTO> observer) {
        // The save runs synchronously on subscription; any failure is logged and delivered through
        // onError instead of escaping.
        try {
            observer.onSuccess(new SyncRepositoryHolder().getRepository().updateEvent(eventDto));
        } catch (Throwable t) {
            Logger.logError(t.getMessage(), t, null, 4, null);
            observer.onError(t);
        }
    }

    public EventDtoSingle(EventDTO eventDTO) {
        this.eventDto = eventDTO;
    }
}
