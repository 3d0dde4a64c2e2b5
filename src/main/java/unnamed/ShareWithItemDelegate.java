/*
 * Claims the items whose type is 200 and shows each one in a row inflated from
 * recycler_item_share_with. Every view holder it creates gets the same listener, so taps on any
 * row reach that listener. Binding passes the item at the given position to its holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.ShareWithItemViewHolder;

import java.util.List;

/**
 * Adapter delegate for a share-with section's person or group row (type 200, as the search and
 * "see all" presenters build them), shown by ShareWithItemViewHolder.
 */
public class ShareWithItemDelegate implements AdapterDelegate<List<Message2>> {

    public Editor.ShareActionListener listener;

    public ShareWithItemDelegate(Editor.ShareActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean matches(List<Message2> items, int position) {
        // The position must be within items, since get is called without a check.
        return items.get(position).getType() == 200;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_share_with, parent, false);
        return new ShareWithItemViewHolder(view, listener);
    }

    /**
     * The cast relies on the holder having come from createViewHolder here.
     */
    @Override
    public void bindViewHolder(List<Message2> items, int position, RecyclerView.ViewHolder holder) {
        ((ShareWithItemViewHolder) holder).bind(items.get(position));
    }
}
