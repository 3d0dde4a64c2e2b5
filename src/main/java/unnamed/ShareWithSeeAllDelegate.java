/*
 * Adapter delegate for list items of type 400. It inflates the see-all share row and binds each
 * matching item into a ShareWithLabelViewHolder, which receives the share action listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.ShareWithLabelViewHolder;

import java.util.List;

public class ShareWithSeeAllDelegate implements AdapterDelegate<List<Message2>> {

    public Editor.ShareActionListener listener;


    public ShareWithSeeAllDelegate(Editor.ShareActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean matches(List<Message2> items, int position) {
        // position must be within items, since get throws otherwise.
        return items.get(position).getType() == 400;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_share_with_see_all, parent, false);
        return new ShareWithLabelViewHolder(view, listener);
    }

    @Override
    public void bindViewHolder(List<Message2> items, int position, RecyclerView.ViewHolder holder) {
        // The cast below requires a holder made by createViewHolder.
        Message2 item = items.get(position);
        ((ShareWithLabelViewHolder) holder).bind(item);
    }
}
