package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.viewpagers.FullScreenPhotoAlbumImageViewHolder;

/**
 * The photo and document pages of the full-screen album pager (PlayerPagerAdapter): every item the
 * video pages do not take (it is added last), each shown by a FullScreenPhotoAlbumImageViewHolder
 * sized to the screen.
 */
public class ContentPageDelegate implements PageDelegateManager.PageDelegate<ContentWrapper> {

    public final PlayerPagerAdapter.PagerHost host;
    public final ScreenDTO screenInfo;

    public ContentPageDelegate(PlayerPagerAdapter.PagerHost host, ScreenDTO screenInfo) {
        this.host = host;
        this.screenInfo = screenInfo;
    }

    @Override
    public boolean isForItem(ContentWrapper item) {
        return true;
    }

    @Override
    public View createPage(ContentWrapper item, ViewGroup container, int position) {
        View page = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_fullscreen_photo_album_image, container, false);
        container.addView(page);
        new FullScreenPhotoAlbumImageViewHolder(page, host, screenInfo)
                .bind(item, screenInfo.getWidth(), screenInfo.getHeight());
        return page;
    }
}
