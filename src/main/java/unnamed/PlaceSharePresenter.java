/*
 * Drives a PhotoAlbumFolderView from sharing-setting changes, camera permission results and album
 * events. register subscribes the presenter to the event bus so that onAlbumEvent receives
 * AlbumEvent posts; onDestroy unsubscribes it and drops the view, after which the null-checked
 * callbacks do nothing. A camera permission result either opens the camera directly or builds a
 * PermissionRequest and hands it back to the view.
 */
package unnamed;

import android.view.View;

import org.greenrobot.eventbus.Subscribe;

public class PlaceSharePresenter implements PhotoAlbumFolderPresenter {
    public PhotoAlbumFolderView iView;

    public PlaceSharePresenter(PhotoAlbumFolderView view) {
        iView = view;
    }

    @Override
    public  void onSharingSettingChanged(String action) {
        if (action != null) {
            // Each of the three sharing actions selects the shared-with-me page at
            // FiestaPagerAdapter.sharedWithMePosition; a null action or any other action leaves
            // the view untouched.
            switch (action) {
                case "CONTENT_SHARING":
                case "FIESTA_AUTO_SHARING_WITH_FRIENDS":
                case "CONTENT_SHARING_WITH_FRIENDSHIP":
                    if (iView != null) {
                        iView.selectPage(FiestaPagerAdapter.sharedWithMePosition);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void register() {
        // Must be balanced by onDestroy, which unregisters this same instance from the bus.
        EventBusHolder.getInstance().register(this);
    }

    public final void openCamera(String request, boolean shouldProvideRationale, boolean isFirstTime) {
        PermissionRequestBuilder builder = new PermissionRequestBuilder();
        PermissionRequest result = builder.createRequest(shouldProvideRationale, isFirstTime, request);
        iView.onPermissionResult(result);
    }

    @Override
    public void onCameraPermissionResult(boolean shouldProvideRationale, boolean isFirstTime) {
        // Only when both flags are true does the camera open at once; e.g. rationale true with
        // first time false builds a "camera_request_photo" PermissionRequest for the view instead.
        if (shouldProvideRationale && isFirstTime) {
            iView.openCamera();
        } else {
            openCamera("camera_request_photo", shouldProvideRationale, isFirstTime);
        }
    }


    @Override
    public void onCameraClosed() {
        // The upload notifications are cleared even after the view has been detached.
        NotificationFileManager.getInstance().clearFileNotifications();
        if (iView != null) {
            iView.onCameraButtonVisibilityChanged(View.GONE);
        }
    }


    @Subscribe
    public void onAlbumEvent(AlbumEvent event) {
        int code = event.getCode();
        // Only the album screens' codes 25, 50 and 75 redraw the filter. Other codes are
        // ignored.
        if (code == 25 || code == 50 || code == 75) {
            if (iView != null) {
                iView.onFilterChanged(event.getHasFilter());
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        EventBusHolder.getInstance().unregister(this);
        // Clearing the view makes later null-checked callbacks from the bus or the camera harmless
        // no-ops.
        iView = null;
    }
}
