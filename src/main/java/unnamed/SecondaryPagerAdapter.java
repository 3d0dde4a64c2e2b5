package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.viewpagers.FullScreenCameraVideoViewHolder;

import java.util.List;

/**
 * The camera preview's second page delegate (DelegatingPagerAdapter): the video pages, each a
 * FullScreenCameraVideoViewHolder. It takes the rows the photo delegate (FullScreenCameraPagerAdapter,
 * type 102) leaves, which keep ChatMedia's default type -1. Like the photo delegate it hides the
 * caption once loaded and shows the keep-for-N-hours option with the screen's options.
 */
public class SecondaryPagerAdapter extends ViewHolderAdapter<ChatMedia> {
    public DelegatingPagerAdapter.PageCallback listener;
    public boolean loaded;
    public boolean zoomEnabled = false;
    public boolean flashEnabled = false;

    public SecondaryPagerAdapter(DelegatingPagerAdapter.PageCallback listener) {
        this.listener = listener;
    }

    public void setOptions(boolean enableZoom, boolean enableFlash) {
        this.zoomEnabled = enableZoom;
        this.flashEnabled = enableFlash;
    }

    public void markLoaded() {
        this.loaded = true;
    }

    @Override
    public Object createViewHolder(View view, int position) {
        return new FullScreenCameraVideoViewHolder(view, listener, position);
    }

    @Override
    public Object instantiateItem(List<ChatMedia> items, ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_fullscreen_camera_video_preview, container, false);
        container.addView(view);
        ChatMedia chatMedia = items.get(position);
        view.setTag(chatMedia.getVmId());
        setupView(view, position, chatMedia);
        return view;
    }

    @Override
    public void bindItem(ChatMedia item, Object viewHolder) {
        FullScreenCameraVideoViewHolder holder = (FullScreenCameraVideoViewHolder) viewHolder;
        holder.setCaptionHidden(loaded);
        holder.setProfileOptionState(zoomEnabled, flashEnabled);
        holder.bind(item);
    }

    @Override
    public int getItemViewType() {
        return -1;
    }
}
