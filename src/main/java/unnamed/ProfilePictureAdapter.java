/*
 * Adapter delegate for grid cells whose content item has type 111. It inflates the profile picture
 * layout and builds a ProfilePictureViewHolder with the span count and listener given at
 * construction. On bind it applies the current selectable flag, attaches the listeners and then
 * binds the item. The flag is only read during binding, so a change reaches a cell only when that
 * cell is bound again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.ProfilePictureViewHolder;

import java.util.List;

/**
 * adapts profile picture grid view cells
 */
public class ProfilePictureAdapter implements AdapterDelegate<List<ContentItem3>> {

    public interface PictureListener {
        void onItemClicked(ContentItem3 contentObject, int position);
        void onItemLongClicked(ContentItem3 contentObject);
    }

    public PictureListener listener;
    public int spanCount;
    public boolean selectable;

    public ProfilePictureAdapter(PictureListener listener, int spanCount) {
        this.listener = listener;
        this.spanCount = spanCount;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the view itself, but the parent
        // still supplies layout parameters.
        View view = inflater.inflate(R.layout.grid_item_profile_picture, parent, false);

        return new ProfilePictureViewHolder(view, spanCount, listener);
    }

    @Override
    public boolean matches(List<ContentItem3> items, int position) {
        // The position must be valid for the list, and the item must not be null, or this check
        // throws.
        return items.get(position).getType() == 111;
    }

    @Override
    public void bindViewHolder(List<ContentItem3> items, int position, RecyclerView.ViewHolder holder) {

        ProfilePictureViewHolder profilePictureViewHolder = (ProfilePictureViewHolder) holder;

        ContentItem3 item = items.get(position);
        // For a null item the holder is left as it was, still showing whatever it was bound to
        // before.
        if (item != null) {

            profilePictureViewHolder.setSelectable(selectable);
            profilePictureViewHolder.bindListeners(item);
            profilePictureViewHolder.bind(item);
        }
    }

    /**
     * The adapter is not refreshed here; cells that are already on screen keep the old setting
     * until they are bound again.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
