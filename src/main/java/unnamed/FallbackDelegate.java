package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.viewpagers.MoreMediaViewHolder;

import java.util.List;

/**
 * The last page delegate of the full-screen media pager (MediaPagerAdapter): it takes every item
 * the image and video delegates leave (the "more media" placeholder, type 1098 in
 * PhotoAlbumPresenter3) and shows a MoreMediaViewHolder whose tap reports the item.
 */
public class FallbackDelegate extends ViewHolderAdapter<ContentViewModel> {

    public final MediaPagerAdapter.Listener listener;

    public FallbackDelegate(MediaPagerAdapter.Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(List<ContentViewModel> items, int position) {
        return true;
    }

    @Override
    public Object createViewHolder(View view, int position) {
        return new MoreMediaViewHolder(view, listener);
    }

    @Override
    public Object instantiateItem(List<ContentViewModel> items, ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_fullscreen_more_media, container, false);
        container.addView(view);
        setupView(view, position, items.get(position));
        return view;
    }

    @Override
    public void bindItem(ContentViewModel item, Object holder) {
        ((MoreMediaViewHolder) holder).bind(item);
    }

    @Override
    public int getItemViewType() {
        return 1098;
    }
}
