package unnamed;

import com.github.mikephil.charting.data.Entry;

/**
 * What the business analytics list (BpAnalyticsFragment) asks of its presenter: the filter to load
 * under, loading, a tapped stat card, a tapped chart bar, and its lifecycle.
 */
public interface BpAnalyticsListener {

    void setFilter(AnalyticsFilter filter);

    void loadInitialData();

    void reload();

    void onStatSelected(StatItem item);

    void onChartValueSelected(Entry entry);

    void onStart();

    void onPause();

    void onDestroy();
}
