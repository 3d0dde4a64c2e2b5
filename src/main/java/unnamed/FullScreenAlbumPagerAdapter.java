/*
 * Shows ContentItem3 items as full-screen pager pages. instantiateItem inflates the
 * item_full_screen_profile_picture layout into the pager container, adds it, and passes view,
 * position and item to the base class's setupView. createViewHolder and bindItem are the hooks
 * that wrap a page in a FullScreenProfilePictureViewHolder carrying the shared click listener and
 * bind an item to it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.viewholders.viewpagers.FullScreenProfilePictureViewHolder;

import java.util.List;

public class FullScreenAlbumPagerAdapter extends ViewHolderAdapter<ContentItem3> {

    public final FullScreenProfilePictureViewHolder.ClickListener listener;

    public FullScreenAlbumPagerAdapter(FullScreenProfilePictureViewHolder.ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object createViewHolder(View layout, int position) {
        return new FullScreenProfilePictureViewHolder(layout, listener);
    }

    /**
     * The cast holds only for holders made by createViewHolder above.
     */
    @Override
    public void bindItem(ContentItem3 item, Object viewHolder) {
        ((FullScreenProfilePictureViewHolder) viewHolder).bind(item);
    }

    @Override
    public Object instantiateItem(List<ContentItem3> data, ViewGroup container, int position) {
        // Uses the application-wide LayoutInflater rather than one from the container's context.
        LayoutInflater inflater = (LayoutInflater) GarveNexApplication.getInstance()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so the view is added exactly once, by the addView call that
        // follows.
        View view = inflater.inflate(R.layout.item_full_screen_profile_picture, container, false);
        container.addView(view);
        // position must be a valid index into data, or get throws.
        ContentItem3 item = data.get(position);
        setupView(view, position, item);
        return view;
    }

    @Override
    public int getItemViewType() {
        // One fixed view type value is shared by every page.
        return 1024;
    }
}
