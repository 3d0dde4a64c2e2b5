/*
 * The outer interface is the presenter half: lifecycle hooks the screen forwards, capture
 * requests, media list events, camera switching, flash and permission handling. The nested View is
 * the screen half. Through it the presenter drives camera readiness, the state and rotation of the
 * controls, the recording state, the media miniatures and the preview.
 */
package unnamed;

import android.animation.Animator;
import android.content.Intent;

import java.util.List;

/**
 * Camera capture screen contract: what the screen asks of CameraCapturePresenter, and (View) what the
 * presenter asks of the screen (CameraActivity).
 */
public interface CameraCaptureContract {

    void initialize();

    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();

    void onOrientationChanged(int orientation);

    int getIndicatorColor(int strength);

    void takePicture(int count);

    void requestVideo(int count);

    void startVideo(boolean audioPermitted);

    void stopVideo();

    void onMediaListLoaded(List<ChatMedia> mediaList);

    void onMediaSelected(List<ChatMedia> mediaList, ChatMedia selected);

    void setMaxContents(int max);

    void switchCamera();

    boolean isPermissionDenied(Intent data);

    void setAudioPermissionRequested(boolean requested);

    void toggleFlash();

    void onPreviewToggle(float miniaturesAlpha);

    interface View {

        int getVideoQuality();

        void onCameraReady();

        void showCameraNotAvailable();

        void showCameraContainerDelayed();

        void hideCameraContainer();

        void setControlsClickable(boolean isClickable);

        void setSelfieButtonEnabled(boolean isClickable);

        void spinSelfieButton(int degrees);

        void setFlashMode(int type);

        void setAspectRatioMode(int mode);

        /**
         * The end listener lets the presenter act once the rotation animation has finished.
         */
        void rotateControls(int degrees, ViewAnimations.AnimationEndListener endListener);

        void checkAudioPermission();

        void onRecordingStarted();

        void onRecordingStopped();

        void onPermissionResult(PermissionRequest result);

        void blockScreen();

        void unblockScreen();

        void addMedia(ChatMedia media);

        void removeMedia(ChatMedia media);

        /**
         * This overload opens the preview at the given position in the list; openPreviewFromStart
         * opens it at the first item.
         */
        void openPreview(List<ChatMedia> result, int position);

        void openPreviewFromStart(List<ChatMedia> result);

        /**
         * Both fades take an animator listener, so the presenter learns when the delayed fade
         * ends.
         */
        void fadeInMiniaturesDelayed(Animator.AnimatorListener listener);

        void fadeOutMiniaturesDelayed(Animator.AnimatorListener listener);

        void showError(String msg);
    }
}
