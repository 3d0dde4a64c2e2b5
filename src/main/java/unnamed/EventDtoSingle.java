package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class EventDtoSingle extends Single<EventDto> {
    public final EventDto eventDto;

    @Override
    public void subscribeActual(SingleObserver<? super EventDto> observer) {
        // The save runs synchronously on subscription; any failure is logged and delivered through
        // onError instead of escaping.
        try {
            observer.onSuccess(new EventRepositoryProvider().getRepository().saveEvent(eventDto));
        } catch (Throwable t) {
            Logger.logError(t.getMessage(), t, null, 4, null);
            observer.onError(t);
        }
    }

    public EventDtoSingle(EventDto eventDTO) {
        this.eventDto = eventDTO;
    }
}
