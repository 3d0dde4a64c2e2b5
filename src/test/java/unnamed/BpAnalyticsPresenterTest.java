/*
 * Tests BpAnalyticsPresenter with a Screen that keeps the last list given to setAnalyticsItems.
 * answer() builds a fixed reply: 5 check-ins and 2 polls, a polls bar graph over two dates
 * inserted newest first, a date range and one branch. The tap test adds an AnalyticsPresenterImpl
 * with a Host listener and checks that the tapped entry and the filter reach it. That presenter is
 * destroyed in finally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The analytics screen turns an answer into its rows, and a tapped chart bar reaches the screen. */
@RunWith(RobolectricTestRunner.class)
public class BpAnalyticsPresenterTest {

    private final Screen screen = new Screen();
    /**
     * Created anew for each test together with its Screen, so no rows carry over between tests.
     */
    private final BpAnalyticsPresenter presenter = new BpAnalyticsPresenter(new BusinessProfile(), screen);

    @Test
    public void anAnswerBecomesHeadersCardsAndABarChartInTheCardsColour() {
        presenter.showAnalytics(answer());

        List<ChartDataSet> rows = screen.items;
        // The four rows are a header, the cards row, a second header and the bar chart.
        assertEquals(4, rows.size());
        assertEquals(HeaderTypes.HEADER, rows.get(0).getType());
        assertEquals(ColorItemDelegate.Companion.getDefaultColor(), rows.get(1).getType());
        assertEquals(HeaderTypes.HEADER, rows.get(2).getType());
        assertEquals(BarChartTypes.Companion.getDefault(), rows.get(3).getType());
        // one card a count, coloured in their fixed order
        List<StatItem> cards = rows.get(1).getCards();
        assertEquals(2, cards.size());
        assertEquals(ProfileStatType.CHECKINS, cards.get(0).getStatType());
        // Check-ins come first in orange and polls second in aquamarine, following the fixed
        // colour order.
        assertEquals(R.color.orange, cards.get(0).getColorRes());
        assertEquals(ProfileStatType.POLLS, cards.get(1).getStatType());
        assertEquals(R.color.aquamarine, cards.get(1).getColorRes());
        // the bar chart of polls takes the polls card's colour, its bars in date order
        ChartDataSet chart = rows.get(3);
        // Here the chart's sort index carries a colour resource, and it matches the polls card.
        assertEquals(R.color.aquamarine, chart.getSortIndex());
        List<? extends BarEntry> bars = chart.getEntries();
        assertEquals(2, bars.size());
        // The map lists 3 before 1, yet the bars come out 1 then 3, so they are ordered by date
        // rather than by insertion.
        assertEquals(1f, bars.get(0).getY(), 0f);
        assertEquals(3f, bars.get(1).getY(), 0f);
        // One label per bar.
        assertEquals(2, chart.getLabels().size());
    }

    @Test
    public void theEighthCardStartsTheColoursAgainAtOrange() {
        List<StatItem> cards = new ArrayList<>();
        // Eight cards of the same type with counts 0 to 7.
        for (long i = 0; i < 8; i++) {
            presenter.addStatItem(cards, i, "stat", ProfileStatType.CHECKINS);
        }

        // Index 6 is tangerine and index 7 is orange again, the same colour as index 0.
        assertEquals(R.color.tangerine, cards.get(6).getColorRes());
        assertEquals(R.color.orange, cards.get(7).getColorRes());
    }

    @Test
    public void aTappedBarOpensTheDetailsUnderTheListsFilter() {
        Host host = new Host();
        AnalyticsPresenterImpl screenPresenter = new AnalyticsPresenterImpl(host, new BusinessProfile());
        // Started before the tap and destroyed in finally whether or not the assertions pass.
        screenPresenter.start();
        try {
            AnalyticsFilter filter = new AnalyticsFilter();
            filter.setStatType(ProfileStatType.POLLS);
            presenter.setFilter(filter);
            presenter.showAnalytics(answer());
            // The values x=1, y=3 match the second bar of the answer.
            Entry bar = new Entry(1f, 3f);

            presenter.onChartValueSelected(bar);

            // The very same Entry object reaches the listener, and the filter instance set here is
            // the one the screen presenter holds.
            assertSame(bar, host.entry);
            assertSame(filter, screenPresenter.getFilter());
        } finally {
            screenPresenter.onDestroy();
        }
    }

    private static BpAnalyticsDTO answer() {
        BpAnalyticsDTO dto = new BpAnalyticsDTO();
        StatTypeDTO stats = new StatTypeDTO();
        stats.setCheckins(5L);
        stats.setPolls(2L);
        dto.setStatTypeDTO(stats);
        // A LinkedHashMap keeps the later date first, so the test can see the presenter reordering
        // the bars.
        Map<String, Long> values = new LinkedHashMap<>();
        values.put("2026-01-02", 3L);
        values.put("2026-01-01", 1L);
        GraphBarDTO graph = new GraphBarDTO();
        graph.setStatType(ProfileStatType.POLLS);
        graph.setValues(values);
        dto.setGraphBarDTO(graph);
        DateFilterDTO dates = new DateFilterDTO();
        dates.setStartDate("2026-01-01");
        dates.setEndDate("2026-01-02");
        dto.setBpAnalyticsDateFilterDTO(dates);
        dto.setQtyTotalBranches(1);
        return dto;
    }

    /**
     * Keeps the last entry passed to onEntryChanged.
     */
    private static final class Host implements EntryListener {
        Entry entry;

        @Override
        public void onEntryChanged(Entry entry) {
            this.entry = entry;
        }
    }

    /**
     * Keeps only the items list; the refresh and error calls do nothing.
     */
    private static final class Screen implements BpAnalyticsView {
        List<ChartDataSet> items = new ArrayList<>();

        @Override
        public void setAnalyticsItems(List<ChartDataSet> items) {
            this.items = items;
        }

        @Override
        public void refreshAdapter() {
        }

        @Override
        public void showRefreshing() {
        }

        @Override
        public void hideRefreshing() {
        }

        @Override
        public void onError(String message) {
        }
    }
}
