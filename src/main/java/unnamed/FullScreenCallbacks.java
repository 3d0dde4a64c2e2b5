package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * The full-screen pictures viewer as its presenter (PostListFragment) sees it: the pages, the
 * current content's likes, comments, place and actions, the share, report and download steps.
 */
public interface FullScreenCallbacks {

    void onItemsLoaded(List<ContentItem3> items);

    void onPicturesAdded(List<ContentItem3> items);

    void onLikesChanged(boolean isLikedByMe, int likesCount);

    void onLikeAnimated();

    /** The content changed (liked or unliked): its page shows the new state. */
    void onContentRemoved(ContentItem content);

    void onCommentsCountChanged(int commentsCount);

    /** The content's place and date. */
    void onContentLoaded(ContentItem content);

    /** The content's actions (comments, likes, share). */
    void onContentUpdated(ContentItem content);

    /** A share was asked for: in the app or by link. */
    void showShareOptions();

    void onShareSuccess();

    /** The content was reported. */
    void onRequestSent();

    void showDownloadMessage(String contentType);

    void downloadMedia(String mediaType, Uri url, String fileName);

    /** The download failed: its notification says so. */
    void onDownloadNotificationClick();

    void onError(String message);
}
