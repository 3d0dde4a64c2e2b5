package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * The place pictures viewer as PlaceImagePresenter sees it (PlaceImageViewerActivity): the pictures
 * of a next page, a deleted or reported picture, and a picture's download.
 */
public interface PlaceImageView {
    void onError(String message);

    void onPicturesUpdated(List<ProfilePicture> pictures);

    void onPictureRemoved(String pictureId);

    void onPictureReported();

    void showDownloadMessage(String type);

    void downloadMedia(String mediaType, Uri url, String fileName);

    void onDownloadNotificationClick();
}
