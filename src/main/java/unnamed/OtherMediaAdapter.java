/*
 * An adapter delegate that claims list items of one type and inflates the wall_post_media layout
 * for them. Each item is bound into an OtherMediaViewHolder, which receives the host and the
 * action listener given at construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.OtherMediaViewHolder;

import java.util.List;

public class OtherMediaAdapter implements AdapterDelegate<List<ConversationItem>> {
    public MultiTypeAdapter.OnItemActionListener viewHolderListener;

    public ScreenDTO mediaHost;

    public OtherMediaAdapter(ScreenDTO mediaHost, MultiTypeAdapter.OnItemActionListener viewHolderListener) {
        this.viewHolderListener = viewHolderListener;
        this.mediaHost = mediaHost;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wall_post_media, parent, false);
        return new OtherMediaViewHolder(view, viewHolderListener, mediaHost, true);
    }
    @Override
    public boolean matches(List<ConversationItem> items, int position) {
        // 8736 is the item type handled by this delegate
        return (items.get(position).getType() == 8736);
    }
    @Override
    public void bindViewHolder(List<ConversationItem> items, int position, RecyclerView.ViewHolder holder) {
        // The cast holds only while holder was made by createViewHolder for an item that matches
        // accepted.
        ConversationItem otherMediaItem = items.get(position);
        ((OtherMediaViewHolder) holder).bind(otherMediaItem);
    }

}
