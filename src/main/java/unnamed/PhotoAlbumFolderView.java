package unnamed;

/**
 * What the photo album folder screen's presenter (PlaceSharePresenter) asks of its screen
 * (PhotoAlbumFolderActivity): show a page, ask for a permission, open the camera, show or hide the
 * camera button, and redraw the filter for a changed album filter.
 */
public interface PhotoAlbumFolderView {

    void selectPage(int page);

    void onPermissionResult(PermissionRequest result);

    void openCamera();

    void onCameraButtonVisibilityChanged(int visibility);

    void onFilterChanged(boolean needsRefresh);
}
