/*
 * Runs AnalyticsFilterPresenter against a recording Screen that holds the start and end dates as
 * text and logs dismiss, status and invalid calls in order. Each range test sets a UTC filter
 * grouped by day through setItems, then puts dates in the Screen and clears the log, so only the
 * calls made by clear are checked. A range from January 1 to March 20 is expected to exceed the
 * day grouping's limit, and March 1 to 20 to stay within it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The analytics filter screen's Done: a range within the grouping's limit closes the screen; a
 * longer one is cut to end today and the screen stays open saying why; an end before the start is
 * refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsFilterPresenterTest {

    /**
     * The presenter keeps this Screen, so tests change its dates directly and the presenter reads
     * them back through getStartDate and getEndDate.
     */
    private final Screen screen = new Screen();
    private final AnalyticsFilterPresenter presenter = new AnalyticsFilterPresenter(screen);

    private void range(String start, String end) {
        AnalyticsFilter filter = new AnalyticsFilter();
        filter.setTimeZoneId("UTC");
        filter.setGroupingType(StatsPeriod.DAY);
        presenter.setItems(filter);
        screen.start = start;
        screen.end = end;
        // Cleared after setItems so any calls that setItems made are left out of the assertions.
        screen.calls.clear();
    }

    @Test
    public void aRangeWithinTheLimitCloses() {
        // Dates use the MMM d, yyyy pattern, the same one the cut end date is compared in.
        range("Mar 1, 2025", "Mar 20, 2025");
        presenter.clear();
        assertEquals("[dismiss]", screen.calls.toString());
    }

    @Test
    public void aRangeOverTheLimitIsCutAndStaysOpen() {
        range("Jan 1, 2025", "Mar 20, 2025");
        presenter.clear();
        assertFalse(screen.calls.contains("dismiss"));
        assertTrue(screen.calls.toString(), screen.calls.contains("status DAY"));
        // The end is moved to today through the Screen's setEndDate, in the same pattern.
        assertEquals(TimeHelper.INSTANCE.formatToday("MMM d, yyyy"), screen.end);
    }

    @Test
    public void anEndBeforeTheStartIsRefused() {
        range("Mar 20, 2025", "Mar 1, 2025");
        presenter.clear();
        // Only the invalid call is made: no dismiss and no status.
        assertEquals("[invalid]", screen.calls.toString());
    }

    @Test
    public void theDefaultRangeIsKeptInTheBackendFormat() {
        // No setItems here; refresh alone is expected to fill the filter with a default range
        // ending today, stored as yyyy-MM-dd.
        presenter.refresh();
        assertEquals(TimeHelper.INSTANCE.formatToday("yyyy-MM-dd"),
                presenter.getItems().getBpAnalyticsDateFilterDTO().getEndDate());
    }

    /**
     * The presenter's view; methods whose calls are not checked do nothing.
     */
    private static final class Screen implements JobDetailCallbacks {
        final List<String> calls = new ArrayList<>();
        String start = "";
        String end = "";

        @Override public void setEndDate(String date) { end = date; }
        @Override public void setStartDate(String date) { start = date; }
        /**
         * The presenter calls this for a refused range, logged as invalid.
         */
        @Override public void showEmptyState() { calls.add("invalid"); }
        @Override public void showSchedule(StatsPeriod period) { }
        @Override public void hideProgress() { }
        @Override public void showCount(int count) { }
        @Override public void showDatePicker() { }
        @Override public void showStatus(StatsPeriod period) { calls.add("status " + period); }
        @Override public String getEndDate() { return end; }
        @Override public String getStartDate() { return start; }
        @Override public void dismissDialog() { calls.add("dismiss"); }
    }
}
