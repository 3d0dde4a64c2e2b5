/*
 * Feeds a ViewPager with pages built from a list of ContentWrapper items, creating each page
 * through a PageDelegateManager that holds a playback delegate and a content delegate. Each page
 * view is tagged with its item. When the pager destroys the page, the item's media player is
 * detached, its position saved, and the player released. The host supplies the pager, the click
 * and playback callbacks, and the current position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

public class PlayerPagerAdapter extends PagerAdapter {
    public List<ContentWrapper> items;
    public PageDelegateManager<ContentWrapper> delegateManager;
    public PlayablePageDelegate playbackController;

    public interface PagerHost {
        ViewPager getViewPager();
        void onItemClick(ContentWrapper item);
        void onItemPlay(ContentWrapper item);
        void onPlaybackEnded();
        void onPageLoaded();
        int getCurrentPosition();
    }

    public PlayerPagerAdapter(PagerHost host, ScreenDTO screenInfo) {
        items = new ArrayList<>();
        playbackController = new PlayablePageDelegate(host, screenInfo);
        delegateManager = new PageDelegateManager<>();
        // Registered first, and also kept in playbackController so that updateItem can reach it
        // directly.
        delegateManager.addDelegate(playbackController);
        delegateManager.addDelegate(new ContentPageDelegate(host, screenInfo));
    }

    public void addItems(List<ContentWrapper> menuItems) {
        if (menuItems != null) {
            items.addAll(menuItems);
        }
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }

    public List<ContentWrapper> getItems() {
        return items;
    }


    public boolean isVideoItem(int position) {
        if (items != null && !items.isEmpty()) {
            // There is no bounds check, so position must be a valid index when the list is
            // non-empty, or get throws IndexOutOfBoundsException. An empty list yields false for
            // any position.
            return items.get(position).getType() == 1023;
        }
        return false;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        
        // Detach the player from the view
        PlayerView playerView = (PlayerView) view.findViewById(R.id.playerView);
        if (playerView != null) {
            playerView.setPlayer(null);
        }
        
        // Release the item's player, saving its position first when available
        ContentWrapper item = (ContentWrapper) view.getTag(R.id.playerView);
        // The tag set in instantiateItem links the view back to its item, and a view with no tag
        // or an item without a player skips the release.
        Player player = item != null ? item.getPlayer() : null;
        if (player != null) {
            if (player.getAvailableCommands().contains(16)) {
                item.setPosition(player.getCurrentPosition());
            }
            player.release();
            // Clearing the reference keeps the item from holding a released player.
            item.setPlayer(null);
        }
        
        
        // Delegates learn of the destroyed position before the view leaves the container.
        delegateManager.onPageDestroyed(position);
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = delegateManager.createPage(items, container, position);
        ((View) page).setTag(R.id.playerView, items.get(position));
        return page;
    }


    @Override
    public int getItemPosition(Object object) {
        // Every page is treated as changed, so all pages are rebuilt on notifyDataSetChanged
        return -2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    public void removeItems(List<ContentWrapper> deletedItems) {
        if (deletedItems != null && !deletedItems.isEmpty()) {
            // removeAll matches by ContentWrapper equality. Because getItemPosition returns -2,
            // notifyDataSetChanged then rebuilds every page.
            items.removeAll(deletedItems);
            this.notifyDataSetChanged();
        }
    }

    public void updateItem(int position, int direction) {
        if (playbackController != null) {
            playbackController.onPositionChanged(position, direction);
        }
    }
}
