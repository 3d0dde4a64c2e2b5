package unnamed;

import android.view.View;

import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for the place-sharing screen. It listens on the event bus from register() until
 * onDestroy().
 */
public class PlaceSharePresenter implements PhotoAlbumFolderPresenter {
    public PhotoAlbumFolderView iView;

    public PlaceSharePresenter(PhotoAlbumFolderView view) {
        iView = view;
    }

    /**
     * All three sharing actions switch the view to the shared-with-me page. A null or unknown
     * action does nothing.
     */
    @Override
    public  void onSharingSettingChanged(String action) {
        if (action != null) {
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
        EventBusHolder.getBus().register(this);
    }

    public final void openCamera(String request, boolean shouldProvideRationale, boolean isFirstTime) {
        PermissionRequestBuilder builder = new PermissionRequestBuilder();
        PermissionRequest result = builder.createRequest(shouldProvideRationale, isFirstTime, request);
        iView.showPermissionRequest(result);
    }

    @Override
    public void onCameraPermissionResult(boolean shouldProvideRationale, boolean isFirstTime) {
        // The camera is launched only when both flags are true. Any other combination sends the
        // permission request again.
        if (shouldProvideRationale && isFirstTime) {
            iView.launchCamera();
        } else {
            openCamera("camera_request_photo", shouldProvideRationale, isFirstTime);
        }
    }


    @Override
    public void onCameraClosed() {
        // The session is cleared even after the view has been detached.
        SessionManager.getInstance().clearSession();
        if (iView != null) {
            iView.setVisibility(View.GONE);
        }
    }


    @Subscribe
    public void onAlbumEvent(AlbumEvent event) {
        int percent = event.getPercent();
        // Progress is shown only at exactly 25, 50 and 75 percent. Values like 0, 100 or 30 are
        // ignored.
        if (percent == 25 || percent == 50 || percent == 75) {
            if (iView != null) {
                iView.showAlbumProgress(event.getPath());
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Unregister first so no bus event arrives after iView is nulled. Handlers still check iView
     * for null.
     */
    @Override
    public void onDestroy() {
        EventBusHolder.getBus().unregister(this);
        iView = null;
    }
}
