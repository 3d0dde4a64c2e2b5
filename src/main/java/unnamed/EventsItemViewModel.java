package unnamed;

/**
 * One event card of an events list; the card is drawn from the event (EventViewHolder binds
 * getEvent()).
 */
public final class EventsItemViewModel implements EventsListItem {
    private final EventVM event;

    public EventsItemViewModel(EventVM event) {
        this.event = event;
    }

    public EventVM getEvent() {
        return event;
    }
}
