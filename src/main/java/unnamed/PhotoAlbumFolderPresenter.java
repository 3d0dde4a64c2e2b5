package unnamed;

/**
 * The photo album folder screen's presenter (PlaceSharePresenter), as PhotoAlbumFolderActivity
 * calls it: the page a notification's sharing action opens, the camera button and its permissions,
 * the bus registration and the screen's lifecycle.
 */
public interface PhotoAlbumFolderPresenter {

    void register();

    void onSharingSettingChanged(String action);

    void onCameraClosed();

    void onCameraPermissionResult(boolean shouldProvideRationale, boolean isFirstTime);

    void onStart();

    void onStop();

    void onDestroy();
}
