/*
 * Feeds a ViewPager with pages built from a list of ContentViewModel items. Page creation goes to
 * a PagerDelegateManager, which holds an image delegate, a video delegate and a fallback delegate,
 * registered in that order. When a page is destroyed, its PlayerView is detached and the item's
 * Player is released after its position is saved. Then the delegate manager and the container drop
 * the page. The items list is shared by all methods. Insertions, removals and setItems call
 * notifyDataSetChanged, but an in-place replacement does not.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for showing media content
 */
public class MediaPagerAdapter extends PagerAdapter {

    public ImageDelegate imageAdapter;
    public VideoAdapter videoAdapter;
    public PagerDelegateManager<ContentViewModel> pager;
    public List<ContentViewModel> items;


    /**
     * Create an instance of {@link MediaPagerAdapter}
     */
    public MediaPagerAdapter(ScreenDTO activity, ImageView.ScaleType scaleType, int voucherId, Listener listener) {
        super();
        this.items = new ArrayList<>();

        this.imageAdapter = new ImageDelegate(listener, activity, scaleType, voucherId);
        this.videoAdapter = new VideoAdapter(listener, activity);

        this.pager = new PagerDelegateManager<>();
        this.pager.addDelegate(this.imageAdapter);
        this.pager.addDelegate(this.videoAdapter);
        this.pager.addDelegate(new FallbackDelegate(listener));

    }

    /**
     * Get the item at {@code pos} of {@link  MediaPagerAdapter#items}
     *
     * @return the item at {@code pos}
     */
    public ContentViewModel getItem(int pos) {
        return items.get(pos);

    }

    /**
     * Get the value of {@link  MediaPagerAdapter#items}
     *
     * @return the value of {@link  MediaPagerAdapter#items}
     */
    public List<ContentViewModel> getItems() {
        return items;
    }

    /**
     * Add the given items to {@link  MediaPagerAdapter#items}
     */
    public void addItems(List<ContentViewModel> contentViewModels) {
        // items can be null after setItems(null), so it is recreated before appending.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(contentViewModels);
        notifyDataSetChanged();
    }

    /**
     * Does nothing when the item has no Player; otherwise it reads the position, releases the
     * player and then clears the item's detail, in that order.
     */
    public void releaseItem(ContentViewModel item) {
        Player videoPlayer = item.getParent();
        if (videoPlayer != null) {
            // keep the playback position only when the player offers command 16
            if(videoPlayer.getAvailableCommands().contains(16)){
                item.setTimestamp(videoPlayer.getCurrentPosition());
            }
            videoPlayer.release();
            item.setDetail(null);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Any exception in this teardown, for example from a position outside items, is caught and
        // dropped, and the remaining steps are skipped.
        try {
            View view = (View) object;
            // The player is detached from the view before releaseItem frees it, so the view no
            // longer refers to a released player.
            final PlayerView playerView = view.findViewById(R.id.playerView);
            if (playerView != null) {
                playerView.setPlayer(null);
            }
            this.releaseItem(items.get(position));
            this.pager.destroyItem(position);
            container.removeView(view);
        } catch (Exception ignored) {

        }
    }

    public final void removeItemAt(int start) {
        if (this.items != null) {
            this.items.remove(start);
            this.notifyDataSetChanged();
        }
    }

    public void removeItem(ContentViewModel itemToBeRemoved) {
        this.releaseItem(itemToBeRemoved);
        if (this.items != null) {
            this.removeItemAt(this.items.indexOf(itemToBeRemoved));
        }
    }

    /**
     * Matching uses equals through indexOf. With items [A, B], an unequal C gives [C, A, B] and a
     * notify, while a B2 equal to B gives [A, B2] with no notify.
     */
    public void addOrReplaceItem(ContentViewModel newItem) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        int currentItemsIndex = this.items.indexOf(newItem);
        if (currentItemsIndex == -1) {
            this.items.add(0, newItem);
            notifyDataSetChanged();
        } else {
            this.items.set(currentItemsIndex, newItem);
        }
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }


    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to it are seen
     * here; null makes getCount return 0.
     */
    public void setItems(List<ContentViewModel> content) {
        this.items = content;
        this.notifyDataSetChanged();
    }


    /**
     * Only the image delegate receives player state; nothing happens if it is null.
     */
    public void updatePlayerState(int position, int state) {
        if (this.imageAdapter != null) {
            this.imageAdapter.updatePlayerState(position, state);
        }
    }

    /**
     * Page building is left to the delegate manager, which gets the full item list and the
     * position.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return this.pager.instantiateItem(this.items, container, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are recreated on every data change
        return -2;
    }

    public interface Listener {
        void onItemClicked(ContentViewModel item);

        int getCurrentPosition();

        // A screen that does not react to these page events leaves them as they are.
        default void onItemSelected(ContentViewModel currentItem) { }

        default void onVideoEnded() { }

        default void onPlayRequested() { }

        default void onPauseRequested() { }

        ViewPager getViewPager();

        void onProgressChanged(float progress);

    }
}
