package unnamed;

/**
 * A row of an events list (AllEventsListFragment's lists, LocationEventsViewModel's pages): each
 * event card is an EventsItemViewModel.
 */
public interface EventsListItem {
}
