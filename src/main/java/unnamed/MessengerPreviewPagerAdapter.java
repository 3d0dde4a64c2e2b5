package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.garvenex.v2.ui.viewholders.viewpagers.MessengerPreviewImageViewHolder;

import java.util.List;

/**
 * Pager of the messenger preview: one image page (MessengerPreviewImageAdapter) per content, sized
 * to the given screen size. The item list is the screen's, filled by its presenter.
 */
public class MessengerPreviewPagerAdapter extends PagerAdapter {

    public final List<ContentViewModel> items;
    public final MessengerPreviewImageAdapter imageAdapter;

    public MessengerPreviewPagerAdapter(List<ContentViewModel> items, ScreenDTO screenDTO,
                                        MessengerPreviewImageViewHolder.ViewPagerHost viewPagerHost) {
        this.items = items;
        this.imageAdapter = new MessengerPreviewImageAdapter(screenDTO, viewPagerHost);
    }

    public List<ContentViewModel> getItems() {
        return items;
    }

    /**
     * A page can be laid out again unless its image is still loading (its spinner shows); a page
     * not shown yet has nothing to redo.
     */
    public boolean canRefresh(int position) {
        Object viewHolder = imageAdapter.getViewHolder(position);
        return !(viewHolder instanceof MessengerPreviewImageViewHolder)
                || ((MessengerPreviewImageViewHolder) viewHolder).mProgressBar.getVisibility() != View.VISIBLE;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return imageAdapter.inflateItemView(items, container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        imageAdapter.destroyItem(position);
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are made again on every change (a removed content, a new size).
        return POSITION_NONE;
    }
}
