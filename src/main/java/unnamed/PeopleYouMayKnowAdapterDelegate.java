/*
 * Supplies the list rows for non-null contact entries of type 300. createViewHolder inflates one
 * of two layouts, chosen by bigLayout, and gives each holder the listener. bindViewHolder casts
 * the recycled holder and passes the entry on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.PeopleYouMayKnowItemViewHolder;

import java.util.List;

public class PeopleYouMayKnowAdapterDelegate implements AdapterDelegate<List<ContactEntry>> {

    public EventsAdapter.Listener listener;

    public boolean bigLayout;

    public PeopleYouMayKnowAdapterDelegate(EventsAdapter.Listener listener, boolean bigLayout) {
        this.listener = listener;
        this.bigLayout = bigLayout;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // The layout is picked when a holder is created, so a later change to bigLayout affects
        // only holders made afterwards.
        final int layout = bigLayout ? R.layout.peopleyoumayknow_item_layout_bigger : R.layout.peopleyoumayknow_item_layout;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new PeopleYouMayKnowItemViewHolder(view, listener);
    }

    @Override
    public boolean matches(List<ContactEntry> items, int position) {
        // A null entry is rejected before getType is called on it.
        return (items.get(position) != null && items.get(position).getType() == 300);
    }

    @Override
    public void bindViewHolder(List<ContactEntry> items, int position, RecyclerView.ViewHolder holder) {
        final PeopleYouMayKnowItemViewHolder feedItemViewHolder = (PeopleYouMayKnowItemViewHolder) holder;
        feedItemViewHolder.bindItem(items.get(position));
    }
}
