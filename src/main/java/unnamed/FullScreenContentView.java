package unnamed;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * The full-screen user content screen (FullScreenUserContentActivity) as its presenter sees it.
 */
public interface FullScreenContentView {

    /** The first page of the person's media, and the page to show first. */
    void onItemsLoaded(ArrayList<ContentViewModel> items, int position);

    /** A further page of the person's media, added after the shown ones. */
    void onItemsRefreshed(ArrayList<ContentViewModel> items);

    void onContentUpdated(ContentUpdate update);

    /** A report of the shown content went out. */
    void onLoadStarted();

    void onError(String error);

    void onMediaLoaded();

    void onMediaLoadFailed();

    ViewPager getViewPager();

    int getCurrentPosition();
}
