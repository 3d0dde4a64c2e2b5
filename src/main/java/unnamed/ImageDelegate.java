package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.viewpagers.FullScreenContentImageViewHolder;

import java.util.List;

/**
 * The image pages of the full-screen media pager (MediaPagerAdapter): items of type 1023 (the
 * content type PhotoAlbumPresenter3 gives anything that is not a video), each a zoomable
 * FullScreenContentImageViewHolder sized to the screen, on the given background colour.
 */
public class ImageDelegate extends ViewHolderAdapter<ContentViewModel> {

    public final MediaPagerAdapter.Listener listener;
    public final ScreenDTO screen;
    public final ImageView.ScaleType scaleType;
    public final int backgroundColorRes;

    public ImageDelegate(MediaPagerAdapter.Listener listener, ScreenDTO screen,
                         ImageView.ScaleType scaleType, int backgroundColorRes) {
        this.listener = listener;
        this.screen = screen;
        this.scaleType = scaleType;
        this.backgroundColorRes = backgroundColorRes;
    }

    @Override
    public Object createViewHolder(View view, int position) {
        // The screens hand a colour resource (R.color.black); the holder paints a colour value.
        return new FullScreenContentImageViewHolder(view, listener, scaleType,
                ContextCompat.getColor(view.getContext(), backgroundColorRes));
    }

    @Override
    public Object instantiateItem(List<ContentViewModel> items, ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_fullscreen_photo_album_image, container, false);
        container.addView(view);
        setupView(view, position, items.get(position));
        return view;
    }

    @Override
    public void bindItem(ContentViewModel item, Object holder) {
        ((FullScreenContentImageViewHolder) holder).bind(item, screen.getWidth(), screen.getHeight());
    }

    @Override
    public int getItemViewType() {
        return 1023;
    }

    /**
     * The pager's player state for the pages start..end (MediaPagerAdapter.updatePlayerState): an
     * image page holds no player, so there is nothing of its own to change; the pager redraws the
     * pages after this call.
     */
    public void updatePlayerState(int start, int end) {
    }
}
