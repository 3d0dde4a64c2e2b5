/*
 * Adapter delegate that claims conversation items of type 7651 and shows them with an
 * OtherMediaViewHolder built from the wall_post_media layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.OtherMediaViewHolder;

import java.util.List;

public class WallPostMediaDelegate extends OtherMediaAdapter {

    public WallPostMediaDelegate(ScreenDTO host, MultiTypeAdapter.OnItemActionListener listener) {
        super(host, listener);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.wall_post_media, parent, false);
        // Passes the inherited viewHolderListener and mediaHost through to the holder, with false
        // as the last argument.
        return new OtherMediaViewHolder(root, viewHolderListener, mediaHost, false);
    }

    @Override
    public boolean matches(List<ConversationItem> items, int position) {
        return items.get(position).getType() == 7651;
    }
}
