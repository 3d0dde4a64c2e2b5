/*
 * The contract the presenter drives for the full-screen wall: it pushes page lists and per-page
 * header state in, and reads back the current page, the item list and the page count. The
 * presenter calls it only while its view reference is set.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * The full-screen wall (FullScreenWallActivity) as its presenter sees it: the pager's items, the
 * shown post's owner, caption, likes, comments and share state, its menu, and the PDF, download
 * and share screens it opens.
 */
public interface FullScreenWallView extends ListCallbacks {

    void openPdf(Intent intent, Uri uri);

    /**
     * Called after a like answer, with the changed page wrapped in a ContentUpdate.
     */
    void onDataChanged(ContentUpdate dataUpdate);

    /**
     * Replaces all pages; the presenter always passes 0 as the starting position.
     */
    void setItems(List<ContentViewModel> items, int initialPosition);

    void onItemRemoved(ContentViewModel item);

    void updateCommentsCount(int commentsCount);

    void requestHideChrome();

    void requestShowChrome();

    void updateCommentsButton(boolean commentsEnabled);

    void updateLikes(boolean likedByCurrentUser, int likesCount);

    void updateShareButton(boolean show);

    void updateTitle(String title);

    void updateLikesButton(boolean likesEnabled);

    void updateOwnerName(String ownerName);

    void updatePrivacyIcon(int iconRes);

    void updateOwnerId(String ownerId);

    void updateCaption(String caption);

    void updateLikeButton(boolean like);

    /**
     * Redraws one page after its content changed, whether or not it is the shown page.
     */
    void updateItem(ContentViewModel updatedItem);

    void hideProgress();

    void openPeopleSelection();

    /**
     * Appends pages after the existing ones without changing the shown page.
     */
    void addItems(List<ContentViewModel> items);

    void showMessage(int resourceId);

    /**
     * menuRes selects the layout; item is the wall post, or a wrapper built around a carousel
     * picture.
     */
    void showPopupMenu(int menuRes, EventItem item);

    void onError(String errorMessage);

    void createShareLink(String contentId);

    int getCurrentPosition();

    List<ContentViewModel> getItems();

    int getPageCount();

    ViewPager getViewPager();

    ContentViewModel getCurrentContent();

    void animateLike();

    void showDownloadMessage(String type);

    void downloadMedia(String mediaType, Uri url, String fileName);

    void onDownloadNotificationClick();
}
