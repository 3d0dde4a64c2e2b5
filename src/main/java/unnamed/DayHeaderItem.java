package unnamed;

/**
 * A day's header row in an events list (EventsCarouselAdapter's view type 1): the day's label
 * above that day's event cards.
 */
public final class DayHeaderItem implements EventsListItem {

    private final String title;

    public DayHeaderItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
