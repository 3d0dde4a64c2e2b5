package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.viewpagers.FullScreenPhotoAlbumVideoViewHolder;

/**
 * The video pages of the full-screen album pager (PlayerPagerAdapter): items of view type 1028
 * (PhotoAlbumPresenter's video type), each shown by a FullScreenPhotoAlbumVideoViewHolder with its
 * own player.
 */
public class PlayablePageDelegate implements PageDelegateManager.PageDelegate<ContentWrapper> {

    public static final int VIDEO_TYPE = 1028;

    public final PlayerPagerAdapter.PagerHost host;
    public final ScreenDTO screenInfo;

    public PlayablePageDelegate(PlayerPagerAdapter.PagerHost host, ScreenDTO screenInfo) {
        this.host = host;
        this.screenInfo = screenInfo;
    }

    @Override
    public boolean isForItem(ContentWrapper item) {
        return item.getType() == VIDEO_TYPE;
    }

    @Override
    public View createPage(ContentWrapper item, ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_fullscreen_photo_album_video, container, false);
        container.addView(page);
        new FullScreenPhotoAlbumVideoViewHolder(page, host, screenInfo, position).bind(item);
        return page;
    }

    /**
     * The screen's new size (after a rotation; PlayerPagerAdapter.updateItem). The size is shared
     * with the adapter's other pages, which read it when they are built again.
     */
    public void onPositionChanged(int width, int height) {
        screenInfo.width = width;
        screenInfo.height = height;
    }
}
