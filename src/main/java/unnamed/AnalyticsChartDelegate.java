/*
 * Draws the chart row with plain views rather than a chart widget. matches picks the rows whose
 * type equals BarChartTypes' default. bindViewHolder clears the bars container and adds one
 * weighted column per entry, each bar's height scaled against the largest entry value. The holder
 * keeps no references, so every bind looks its views up again.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * The bar chart row of the business analytics list (BarChartTypes): the chosen stat's title and
 * date range over one bar per period (value as height, in the stat card's colour) with its date
 * label; a tapped bar goes to the listener (the screen then lists that period).
 */
public class AnalyticsChartDelegate implements AdapterDelegate<List<ChartDataSet>> {

    /**
     * Height in dp of the tallest bar; every other bar is scaled from it.
     */
    private static final int BAR_AREA_DP = 120;

    public final BpAnalyticsAdapter.Listener listener;

    public AnalyticsChartDelegate(BpAnalyticsAdapter.Listener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_bp_analytics_chart, parent, false)) {
        };
    }

    @Override
    public boolean matches(List<ChartDataSet> items, int position) {
        ChartDataSet item = items.get(position);
        return item != null && item.getType() == BarChartTypes.Companion.getDefault();
    }

    @Override
    public void bindViewHolder(List<ChartDataSet> items, int position, RecyclerView.ViewHolder holder) {
        ChartDataSet item = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.txt_vw_bp_analytics_chart_label)).setText(item.getLabel());
        ((TextView) row.findViewById(R.id.txt_vw_bp_analytics_chart_description)).setText(item.getDescription());
        LinearLayout bars = row.findViewById(R.id.lay_bp_analytics_chart_bars);
        // Holders are recycled, so without this clear a rebind would add columns after the
        // previous item's bars.
        bars.removeAllViews();
        List<? extends BarEntry> entries = item.getEntries();
        // With no entries the row shows only its title and description.
        if (entries == null || entries.isEmpty()) {
            return;
        }
        // Starting at 0 means values at or below 0 never raise the max; if none is positive, max
        // stays 0 and every bar gets height 0.
        float max = 0;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        Context context = row.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // A non-zero sort index is taken as a colour resource id; 0 falls back to orange.
        int color = ContextCompat.getColor(context, item.getSortIndex() != 0 ? item.getSortIndex() : R.color.orange);
        for (BarEntry entry : entries) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            View bar = new View(context);
            bar.setBackgroundColor(color);
            // Example: density 2, max 50 and an entry of 25 give round(120 * 2 * 25 / 50) = 120
            // px, half of the 240 px area; the max > 0 check avoids dividing by zero.
            int height = max > 0 ? Math.round(BAR_AREA_DP * density * entry.getY() / max) : 0;
            column.addView(bar, new LinearLayout.LayoutParams(Math.round(12 * density), height));
            TextView label = new TextView(context);
            // The label is looked up by the entry's x value; a null labels collection or a null
            // result leaves the label empty.
            String text = item.getLabels() != null ? item.getLabels().get(entry.getX()) : null;
            label.setText(text != null ? text : "");
            label.setTextSize(10);
            column.addView(label);
            // The whole column, label included, takes the tap, and a new Highlight goes along with
            // the entry.
            column.setOnClickListener(v -> listener.onValueSelected(entry, new Highlight()));
            // Width 0 with weight 1 shares the row's width equally among the columns.
            bars.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
