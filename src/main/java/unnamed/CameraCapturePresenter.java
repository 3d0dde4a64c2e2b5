/*
 * Drives a camera screen: it configures a wrapped CameraView, takes pictures and time-limited
 * videos, turns each result into a ChatMedia item and hands it to the view. initialize registers
 * on the event bus, configures the camera and attaches a listener. takePicture and requestVideo
 * set the busy or recording flag and disable the controls. The listener callbacks then save the
 * picture or check the video's length, add a media item and re-enable the controls. The busy,
 * recording, rotating and animating flags stop overlapping actions, and beginCaptureLock keeps
 * busy set for two seconds. onDestroy nulls view, which many methods check before using it.
 */
package unnamed;

import com.otaliastudios.cameraview.CameraException;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;
import android.view.WindowManager;

import com.google.common.collect.Lists;
import com.otaliastudios.cameraview.CameraView;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CameraCapturePresenter extends BasePresenter6 implements CameraCaptureContract {

    /**
     * Ten values read by getIndicatorColor, one per ten units of strength; the last entry covers
     * strength 90 and above.
     */
    public static final int[] zoomLevels = { -105727, -101862, -97741, -93875, -89754, -85632, -81767, -77646, -73780, -1 };
    /**
     * Set to null in onDestroy, so later callbacks skip their view updates.
     */
    public CameraCaptureContract.View view;
    public CameraViewWrapper camera;
    /**
     * True from requestVideo until stopVideo runs or recording fails to start; while true,
     * pictures and new recordings are refused.
     */
    public boolean recording;
    /** Current flash type */
    public int flashMode;
    /**
     * Either 0 or 1 after setCameraFacing; 1 makes encodeAndSave mirror pictures.
     */
    public int facing;
    /**
     * Zero means unset, in which case getMaxContents falls back to 5.
     */
    public int maxContents;
    /**
     * Ensures startVideo asks for the audio permission at most once until
     * setAudioPermissionRequested resets it.
     */
    public boolean audioRequested = false;
    /** Reference to the file containing the latest picture taken */
    public File photoFile;
    /**
     * Display rotation in degrees, read once at construction and used by correctOrientation.
     */
    public int displayRotation;
    public Handler handler;
    /**
     * Posted by startVideo to end a recording after 15 seconds; stopVideo removes it so it cannot
     * fire a second time.
     */
    public Runnable stopTask = this::stopVideo;
    /**
     * True while the view animates the controls; updateRotation ignores changes until the
     * animation's callback clears it.
     */
    public boolean rotating;
    public int orientation;
    /**
     * Rounded orientation saved when a recording is requested.
     */
    public int startOrientation;
    /**
     * Last rounded orientation the controls were rotated to, in degrees from 0 to 270.
     */
    public int lastRotation;
    /**
     * Blocks new pictures, camera switches and flash changes while a capture or the timed lock is
     * in progress.
     */
    public boolean busy;
    /**
     * Source of item ids for addMediaItem; the first item gets 1.
     */
    public long itemCounter;
    /**
     * Blocks a second preview toggle until the running fade reports its end.
     */
    public boolean animating;

    public CameraCapturePresenter(CameraCaptureContract.View view, CameraView preview) {
        this.view = view;
        this.camera = new CameraViewWrapper(preview);
        // The rotation is read only here, so correctOrientation uses this value for the
        // presenter's whole life.
        this.displayRotation = getDisplayRotation();
        this.flashMode = AppPreferences.INSTANCE.getCameraFlashMode();
    }

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}

    @Override
    public void initialize() {
        EventBusHolder.getInstance().register(this);
        // The camera is configured before the listener is attached.
        setupCamera();
        // Listen for the pictures and videos delivered by the camera
        attachCaptureListener();
        new Analytics().trackScreen("android_camera");
    }

    public final void setupCamera() {
        if(view != null) {
            try {
                // Any exception from these setup calls is caught below, so a failure leaves the
                // remaining settings unapplied.
                camera.setCaptureSize(1920, 1080);
                camera.setVideoQuality(view.getVideoQuality());
                camera.setFlash(flashMode);
                setCameraFacing(AppPreferences.INSTANCE.getCameraFacing());
                camera.setDisplayOrientation(displayRotation);
                camera.setFailureListener(() -> {
                    notifyCameraReady();
                });
                // With a single camera there is no other side to switch to.
                if(CameraUtils.getCameraCount() <= 1) view.setSelfieButtonEnabled(false); // With a single camera there is nothing to switch to
                view.setFlashMode(flashMode);

            } catch (Exception ignore) {
                // Setup errors are otherwise silent; the trace is printed only in debug builds.
                if(GarveNexApplication.debugEnabled) ignore.printStackTrace();
            }
        }
    }

    private void notifyCameraReady() {
        view.showCameraNotAvailable();
    }

    public final void attachCaptureListener() {
        CameraEventListener listener = new CameraEventListener() {

            @Override
            public void onCameraOpened() {
                super.onCameraOpened();
                view.onCameraReady();
                view.showCameraContainerDelayed();
            }

            @Override
            public void onCameraError(CameraException reason) {
                super.onCameraError(reason);
                view.showCameraNotAvailable();
            }

            @Override
            public void onPictureTaken(byte[] bytes) {
                super.onPictureTaken(bytes);
                if(view != null) {
                    // busy is cleared only when the callback runs, after the bitmap has been saved
                    // into photoFile.
                    processBytes(bytes, () -> {
                        addMediaItem(photoFile, "img");
                        busy = false;
                        if(view != null) view.setControlsClickable(true);
                    });
                }
            }

            @Override
            public void onVideoTaken(File video) {
                if(view != null) {
                    // Clips shorter than one second are dropped, but the controls are still
                    // re-enabled and the two-second lock still runs.
                    if(isDurationValid(video)) {
                        addMediaItem(video, "video");
                    }
                    busy = false; // Allow the user to take more pictures/videos
                    view.setControlsClickable(true);
                    stopAndReset();
                }
            }
        };
        camera.addCameraListener(listener);
    }

    public final int getDisplayRotation() {
        WindowManager wm = (WindowManager) GarveNexApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        // Maps the Surface rotation constants to degrees; any other value counts as 0.
        int rotation = wm.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90: return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
            default: return 0;
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // -1 means the orientation is unknown
        if(orientation != -1) {
            // The corrected value drives both the aspect ratio mode and the control rotation.
            this.orientation = correctOrientation(orientation);
            view.setAspectRatioMode(this.orientation);
            updateRotation();
        }
    }

    /**
     * Shifts the sensor angle by the display rotation: with rotation 90, 100 becomes 10; with 270,
     * 45 becomes 315 and 180 becomes 90; rotations 0 and 180 leave it unchanged.
     */
    public final int correctOrientation(int orientation) {
        switch(getRotation2()) {
            case 90:
                orientation-=90;
                break;
            case 270:
                if(orientation >= 0 && orientation <90) {
                    orientation += 270;
                } else {
                    orientation -= 90;
                }
                break;
        }
        return orientation;
    }

    @Override
    public int getIndicatorColor(int strength) {
        int c = zoomLevels[0];
        if(strength >= 0) {
            // strength / 10 is integer division, so it truncates before Math.round sees the value:
            // 47 gives index 4, and 150 is clamped to 9.
            int index = Math.round(strength / 10);
            index = index >= 0 ? index : 0;
            index = index >= zoomLevels.length ? zoomLevels.length -1 : index;
            c = zoomLevels[index];
        }
        return c;
    }

    @Override
    public void takePicture(int strength) {
        try {
            if (view != null && !busy && !recording) {
                // strength is compared with the item limit, so the picture is refused once that
                // many items exist.
                if (strength < getMaxContents()) {
                    busy = true;
                    view.setControlsClickable(false);
                    camera.setFlash(flashMode);
                    camera.takePicture();
                    // Hiding the container and showing it again after a delay gives a visible
                    // flash for the shot.
                    view.hideCameraContainer();
                    view.showCameraContainerDelayed();
                } else {
                    view.showError(getMaxContentsMessage());
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
            // Clears busy here, because the listener callback that would clear it never runs after
            // a failed capture.
            busy = false;
            if(view != null) view.setControlsClickable(true);
        }
    }

    @Override
    public synchronized void requestVideo(int count) {
        if(view != null && !recording && !busy) {
            if(count < getMaxContents()) {
                startOrientation = AspectRatioUtils.roundOrientation(orientation);
                recording = true;
                view.setControlsClickable(false);
                view.checkAudioPermission();
            } else {
                view.showError(getMaxContentsMessage());
            }
        }
    }

    @Override
    public void startVideo(boolean audioPermitted) {
        if(audioPermitted) {
            try {
                File file = createVideoFile();
                if(file != null) {
                    camera.startRecording(file);
                    view.onRecordingStarted();
                    // Create the time limit handler
                    handler = new Handler();
                    handler.postDelayed(stopTask, 15000L);
                } else {
                    Logger.error("Couldn't create a video file.", null, this);
                    // recording is reset here so a new attempt is accepted.
                    recording = false;
                    view.setControlsClickable(true);
                }
            } catch(Exception ex) {
                Logger.error("Failed to start video. ", ex, this);
                ex.printStackTrace();
                recording = false;
                stopAndReset();
            }
        } else if(!audioRequested) {
            audioRequested = true;
            PermissionRequest result = EventFactory.create("android.permission.RECORD_AUDIO");
            view.onPermissionResult(result);
        }
    }

    @Override
    public synchronized void stopVideo() {
        if(view != null && recording) {
            recording = false;
            try {
                // Stop video
                handler.removeCallbacks(stopTask);
                camera.releaseCamera();
            } catch (Exception ex) {
                Logger.error("Error when stop video.", ex, this);
                stopAndReset();
            }
            view.onRecordingStopped();
            // Locks the controls for two seconds while the video result arrives through
            // onVideoTaken.
            beginCaptureLock();
        }
    }

    /**
     * Asks the camera for a picture through takePictureSafely, then locks the controls for two
     * seconds.
     */
    public final void stopAndReset() {
        camera.takePictureSafely();
        beginCaptureLock();
    }

    @Override
    public void onMediaListLoaded(List<ChatMedia> mediaList) {
        if(mediaList != null && !mediaList.isEmpty() && view != null) {
            // The reversed order is copied into a new ArrayList before it reaches the view.
            List<ChatMedia> reversed = new ArrayList<>(Lists.reverse(mediaList));
            view.openPreviewFromStart(reversed);
        }
    }

    @Override
    public void onMediaSelected(List<ChatMedia> mediaList, ChatMedia selected) {
        if(mediaList != null && !mediaList.isEmpty() && view != null) {
            List<ChatMedia> reversed = new ArrayList<>(Lists.reverse(mediaList));
            // Position within the reversed list; -1 if selected is not in it.
            int index = reversed.indexOf(selected);
            view.openPreview(reversed, index);
        }
    }

    public final void updateRotation() {
        // A rounded 360 counts as 0, so rounding up from just under 360 is not treated as a
        // change.
        int rotation = AspectRatioUtils.roundOrientation(orientation);
        if(rotation == 360) rotation = 0;
        if(rotating == false && rotation != lastRotation) {
            this.rotating = true;
            this.lastRotation = rotation;
            // 270 is sent as -90, so after negation the controls turn by 90 rather than -270;
            // orientation 90 gives a rotation of -90.
            if(rotation == 270) rotation=-90;
            view.rotateControls(rotation * -1, ()-> {
                clearRotating();
            });
        }
    }

    private void clearRotating() {
        rotating = false;
    }

    @Override
    public void setMaxContents(int max) {
        this.maxContents = max;
    }

    public final int getMaxContents() {
        // A limit of 0 means unset and gives 5.
        return maxContents == 0 ? 5 : maxContents;
    }

    @Override
    public void switchCamera() {
        if(view != null && !busy) {
            // The lock runs first, then busy is set; its timer clears busy again after two
            // seconds.
            beginCaptureLock();
            busy = true;
            // Alternates between facing 0 and 1.
            setCameraFacing(facing == 0 ? 1 : 0);
            view.spinSelfieButton(facing);
        }
    }

    @Override
    public boolean isPermissionDenied(Intent data) {
        if(data != null) {
            // True only when the extras carry a PermissionRequest whose isPermissionResult is
            // false; a missing extra counts as not denied.
            PermissionRequest result = (PermissionRequest) data.getExtras().getParcelable("permission_code");
            if(result != null && !result.isPermissionResult()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAudioPermissionRequested(boolean req) {
        this.audioRequested = req;
    }

    public final void setCameraFacing(int pos) {
        try {
            // An unavailable side falls back to the default facing, and any non-zero value becomes
            // 1 before it is applied and saved.
            if(CameraUtils.isFacingAvailable(pos) == false) {
                pos = CameraUtils.getDefaultFacing();
            }
            facing = (pos == 0 ? 0 : 1);
            camera.setFacing(facing);
            AppPreferences.INSTANCE.setCameraFacing(facing);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void toggleFlash() {
        if(view != null && !busy) {
            // Cycles 0 to 1 to 2 and back to 0; any other stored value moves to 1.
            switch(flashMode) {
                case 1: flashMode = 2; break;
                case 2: flashMode = 0; break;
                default: flashMode = 1; break;
            }
            view.setFlashMode(flashMode);
            AppPreferences.INSTANCE.setCameraFlashMode(flashMode);
            camera.setFlash(flashMode);
        }
    }

    public int getRotation2() {
        return displayRotation;
    }

    public final void beginCaptureLock() {
        busy = true;
        view.setControlsClickable(false);
        view.blockScreen();
        // After 2000 ms the busy flag is cleared and the controls and screen are released, even if
        // view was cleared meanwhile.
        new Handler().postDelayed(() -> {
            resetCaptureState();
        }, 2000);
    }

    private void resetCaptureState() {
        busy = false;
        if(view != null) {
            view.setControlsClickable(true);
            view.unblockScreen();
        }
    }

    public final void processBytes(byte[] jpeg, CaptureCallback callback) {
        try {
            // On an exception the trace is printed and the callback never runs.
            encodeAndSave(jpeg, callback);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public final File createVideoFile() {
        // The current time in milliseconds names the clip, so two files created in the same
        // millisecond share a name.
        String name = String.valueOf(System.currentTimeMillis());
        return FileHelper.INSTANCE.getExternalCacheFile(name + ".mp4");
    }

    public final void addMediaItem(File file, String type) {
        itemCounter++;
        // 0 and 8 match View.VISIBLE and View.GONE, so only videos show the video marker.
        int fgHidden = "video".equals(type) ? 0 : 8;
        ChatMedia chatMedia = new ChatMedia();
        chatMedia.setVmId(itemCounter);
        chatMedia.setUri(Uri.fromFile(file));
        chatMedia.setLocalPath(chatMedia.getUri().toString());
        chatMedia.setMediaType(type);
        chatMedia.setVideoVisibility(fgHidden);

        addMediaToView(chatMedia);
    }

    public final void addMediaToView(ChatMedia chat) {
        if(view != null) {
            view.addMedia(chat);
        }
    }

    /**
     * Counts as valid when the duration cannot be read. The retriever is released in every case.
     */
    public final boolean isDurationValid(File video) {
        boolean valid = true;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(GarveNexApplication.getInstance().getApplicationContext(), Uri.fromFile(video));
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing or non-numeric duration throws here, and the clip keeps its default of
            // valid.
            long millis = Long.parseLong(time);
            valid = millis >= 1000L;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return valid;
    }

    public final String getMaxContentsMessage() {
        // Fills the localized message with the current limit, such as 5 when none was set.
        return String.format(GarveNexApplication.getInstance().getString(R.string.msg_error_max_contents_from_camera), String.valueOf(getMaxContents()));
    }

    public final void displayMedia(ChatMedia chat) {
        if(view != null) {
            view.addMedia(chat);
        }
    }

    @Subscribe
    public void onCameraEvent(CameraEvent event) {
        // Only code 52 is handled; it shows the event's media, and every other code is ignored.
        switch(event.getCode()) {
            case 52: displayMedia(event.getMedia()); break;
        }
    }

    @Override
    public void onPreviewToggle(float zoomVar) {
        if(animating == false) {
            animating = true;
            // A non-zero value fades the miniatures out, and zero fades them in; only the end
            // callback clears animating.
            if(zoomVar != 0) {
                showPreviewAnimation();
            } else {
                hidePreviewAnimation();
            }
        }
    }

    public final void showPreviewAnimation() {
        if(view != null) {
            view.fadeOutMiniaturesDelayed(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {}

                @Override
                public void onAnimationEnd(Animator animator) {
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {}

                @Override
                public void onAnimationRepeat(Animator animator) {}
            });
        }
    }

    public final void hidePreviewAnimation() {
        if(view != null) {
            view.fadeInMiniaturesDelayed(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {}

                @Override
                public void onAnimationEnd(Animator animator) {
                    animating = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {}

                @Override
                public void onAnimationRepeat(Animator animator) {}
            });
        }
    }

    @Override
    public void onResume() {
        camera.capturePicture();
    }

    @Override
    public void onPause() {
        // Ends any running recording first, then tells the camera to stop recording and prints any
        // error it raises.
        stopVideo();
        try {
            camera.stopVideoRecording();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus before clearing view, so no event handler runs after view
        // is null.
        EventBusHolder.getInstance().unregister(this);
        this.view = null;
        camera.stopCamera();
    }

    /**
     * Run after a picture has been saved, on the thread the image loader delivers on.
     */
    public interface CaptureCallback {
        void onComplete();
    }

    public final void encodeAndSave(byte[] bytes, CaptureCallback listener) {
        ImageLoadOptions params = new ImageLoadOptions();
        // Mirror pictures taken with the front camera
        if(facing == 1) {
            params.setScaleX(-1.0F);
        }
        encodeBitmap(bytes, listener, params);
    }

    public final void encodeBitmap(byte[] bytes, CaptureCallback listener, ImageLoadOptions params) {
        // Decoding happens in the image loader, which passes the bitmap to saveCapturedBitmap.
        ImageLoader2.INSTANCE.loadBytes(bytes, params, bitmap -> saveCapturedBitmap(listener, bitmap));
    }

    private kotlin.Unit saveCapturedBitmap(CaptureCallback callback, Bitmap bitmap) {
        // photoFile is set before the callback runs, because the callback's addMediaItem reads it.
        photoFile = ImageStorage.saveBitmap(bitmap, String.valueOf(System.currentTimeMillis()));
        callback.onComplete();
        return kotlin.Unit.INSTANCE;
    }
}
