package unnamed;

import android.util.ArrayMap;

import com.github.mikephil.charting.data.BarEntry;
import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Turns an analytics answer's bar graph (one value per period, keyed by the period's date in the
 * backend's format) into the chart's bars, in date order, and the x-axis labels of the last answer
 * formatted (the bar's index to its date in the screen's format).
 */
public final class StatFormatter {

    public ArrayMap<Float, String> labels = new ArrayMap<>();

    public List<BarEntry> formatEntries(BpAnalyticsDTO analytics) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        labels = new ArrayMap<>();
        GraphBarDTO graph = analytics == null ? null : analytics.getGraphBarDTO();
        Map<String, Long> values = graph == null ? null : graph.getValues();
        if (values == null) {
            return entries;
        }
        // The backend's date format runs from year to day, so the keys sort in date order.
        List<String> dates = new ArrayList<>(values.keySet());
        Collections.sort(dates);
        String backendFormat = ResourceUtils.getString(R.string.backend_analytics_filter_format);
        String screenFormat = ResourceUtils.getString(R.string.analytics_filter_format);
        for (int i = 0; i < dates.size(); i++) {
            Long value = values.get(dates.get(i));
            entries.add(new BarEntry(i, value == null ? 0f : value.floatValue()));
            labels.put((float) i, TimeHelper.INSTANCE.formatDateDefault(dates.get(i), backendFormat, screenFormat));
        }
        return entries;
    }

    public ArrayMap<Float, String> getLabels() {
        return labels;
    }
}
