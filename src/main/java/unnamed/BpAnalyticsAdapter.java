package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * The business analytics list (BpAnalyticsFragment): title rows (AnalyticsHeaderDelegate), the
 * stat cards (ColorItemDelegate) and the bar chart of the chosen stat (AnalyticsChartDelegate), in
 * the order the presenter built them.
 */
public class BpAnalyticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What the list's rows hand to the screen: a tapped stat card or chart bar. */
    public interface Listener extends CarouselCardViewHolder.Listener {
        void onReload();

        void onValueSelected(Entry entry, Highlight highlight);

        void onNothingSelected();
    }

    private final DelegateManager<List<ChartDataSet>> delegates = new DelegateManager<>();
    private List<ChartDataSet> items = new ArrayList<>();

    public BpAnalyticsAdapter(Listener listener) {
        delegates.addDelegate(new AnalyticsHeaderDelegate())
                .addDelegate(new ColorItemDelegate(listener))
                .addDelegate(new AnalyticsChartDelegate(listener));
    }

    public void setItems(List<ChartDataSet> items) {
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return delegates.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
