/*
 * Renders the rows whose type is HeaderTypes.HEADER. createViewHolder inflates the header layout
 * into a holder with no fields. bindViewHolder puts the item's subtitle in the title view and its
 * body in the view below it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.List;

/**
 * A title row of the business analytics list (HeaderTypes.HEADER): its title over its line (the
 * cumulative or period text).
 */
public class AnalyticsHeaderDelegate implements AdapterDelegate<List<ChartDataSet>> {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_bp_analytics_header, parent, false)) {
        };
    }

    @Override
    public boolean matches(List<ChartDataSet> items, int position) {
        // A null item never matches, so bindViewHolder can treat its item as non-null.
        ChartDataSet item = items.get(position);
        return item != null && item.getType() == HeaderTypes.HEADER;
    }

    @Override
    public void bindViewHolder(List<ChartDataSet> items, int position, RecyclerView.ViewHolder holder) {
        ChartDataSet item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txt_vw_bp_analytics_header_title)).setText(item.getSubtitle());
        ((TextView) holder.itemView.findViewById(R.id.txt_vw_bp_analytics_header_body)).setText(item.getBody());
    }
}
