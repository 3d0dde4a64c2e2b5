package unnamed;

/**
 * Posted on the event bus when the analytics screen's filter changes (the filter screen's result):
 * the list's presenter reloads under it.
 */
public final class FilterChangedEvent {

    public final AnalyticsFilter filter;

    public FilterChangedEvent(AnalyticsFilter filter) {
        this.filter = filter;
    }

    public AnalyticsFilter getFilter() {
        return filter;
    }
}
