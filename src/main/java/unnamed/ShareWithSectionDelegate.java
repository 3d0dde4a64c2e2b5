/*
 * Adapter delegate for route summaries of type 10. At construction it builds a Dagger component
 * from a RepositoryModule holding the listener. Each created holder gets an inflated section
 * layout, the listener and an ItemListAdapter from that component, and binding passes the item at
 * the position to the holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.ShareWithSectionViewHolder;

import java.util.List;

public class ShareWithSectionDelegate implements AdapterDelegate<List<RouteSummary>> {
    public Editor.ShareActionListener listener;
    public RepositoryComponent component;

    public ShareWithSectionDelegate(Editor.ShareActionListener itemListener) {
        this.listener = itemListener;
        // Must follow the listener assignment because the module is built with listener; called
        // earlier, the module would receive null.
        initComponent();
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_share_with_people_selection_section, parent, false);
        // Requested once per created holder, from the component built at construction.
        ItemListAdapter controller = component.provideFirst();
        return new ShareWithSectionViewHolder(view, listener, controller);
    }

    @Override
    public boolean matches(List<RouteSummary> items, int position) {
        RouteSummary item = items.get(position);
        return item.getType() == 10;
    }

    @Override
    public void bindViewHolder(List<RouteSummary> items, int position, RecyclerView.ViewHolder holder) {
        RouteSummary itm = items.get(position);
        ((ShareWithSectionViewHolder) holder).bind(itm);
    }

    /**
     * Calling this again replaces the component; only holders created afterwards use the new one.
     */
    public final void initComponent() {

        component = DaggerComponent
                .builder()
                .module(
                        new RepositoryModule(listener))
                .build();
    }
}
