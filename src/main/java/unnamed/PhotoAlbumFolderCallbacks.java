package unnamed;

/**
 * What the photo album's pages tell the album screen (PhotoAlbumFolderActivity): the camera page
 * shown or hidden, and a page fragment coming to or leaving the front.
 */
public interface PhotoAlbumFolderCallbacks {

    void onCameraPageShown();

    void onCameraPageHidden();

    void onResumeFragment();

    void onPauseFragment();
}
