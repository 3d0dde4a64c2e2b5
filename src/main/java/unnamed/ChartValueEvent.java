package unnamed;

import com.github.mikephil.charting.data.Entry;

/**
 * Posted on the event bus when a bar of the analytics chart is tapped: the bar and the filter it
 * was drawn under, so the screen can open that stat's detail list.
 */
public final class ChartValueEvent {

    public final Entry entry;
    public final AnalyticsFilter filter;

    public ChartValueEvent(Entry entry, AnalyticsFilter filter) {
        this.entry = entry;
        this.filter = filter;
    }

    public Entry getEntry() {
        return entry;
    }

    public AnalyticsFilter getFilter() {
        return filter;
    }
}
