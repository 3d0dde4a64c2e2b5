/*
 * Pager adapter that shows chat media as full-screen camera preview pages. instantiateItem
 * inflates a page, adds it to the container, tags it with the media's vm id and hands it to
 * setupView. bindItem then pushes the adapter-wide state into the view holder: caption visibility,
 * zoom and flash options, and scroll offsets. These fields are shared by every page, so the
 * setters and markLoaded affect pages bound after they are called.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.viewholders.viewpagers.FullScreenCameraImageViewHolder;

import java.util.List;

public class FullScreenCameraPagerAdapter extends ViewHolderAdapter<ChatMedia> {
    public DelegatingPagerAdapter.PageCallback listener;
    public boolean loaded;
    public boolean zoomEnabled = false;
    public boolean flashEnabled = false;
    /**
     * -1 means no offset has been set; setOffsets replaces both values together.
     */
    public int scrollX = -1;
    public int scrollY = -1;

    public FullScreenCameraPagerAdapter(DelegatingPagerAdapter.PageCallback listener) {
        this.listener = listener;
    }

    @Override
    public Object createViewHolder(View view, int position) {
        return new FullScreenCameraImageViewHolder(view, this.listener);
    }

    public void setOptions(boolean enableZoom, boolean enableFlash) {
        this.zoomEnabled = enableZoom;
        this.flashEnabled = enableFlash;
    }

    /**
     * Once set, every page bound afterwards hides its caption, and nothing in this adapter clears
     * the flag.
     */
    public void markLoaded() {
        this.loaded = true;
    }

    @Override
    public Object instantiateItem(List<ChatMedia> items, ViewGroup container, int position) {
        View inflate = ((LayoutInflater) GarveNexApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_fullscreen_camera_preview, container, false);
        // ViewPager expects instantiateItem to add the page to the container itself, then return
        // the key object, which here is the view.
        container.addView(inflate);
        ChatMedia chatMedia = items.get(position);
        // The tag is the media's vm id rather than the position, so the tag follows the item if
        // positions shift.
        inflate.setTag(chatMedia.getVmId());
        setupView(inflate, position, chatMedia);
        return inflate;
    }

    @Override
    public void bindItem(ChatMedia item, Object viewHolder) {
        FullScreenCameraImageViewHolder fullScreenCameraImageViewHolder = (FullScreenCameraImageViewHolder) viewHolder;
        fullScreenCameraImageViewHolder.setCaptionHidden(this.loaded);
        fullScreenCameraImageViewHolder.setProfileOptionState(this.zoomEnabled, this.flashEnabled);
        // Options and caption state are applied before bind, so bind sees the current adapter
        // state.
        fullScreenCameraImageViewHolder.bind(item, this.scrollX, this.scrollY);
    }

    @Override
    public int getItemViewType() {
        // Fixed view type 102 for every page of this adapter.
        return 102;
    }

    public void setOffsets(int scrollX, int scrollY) {
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }
}
