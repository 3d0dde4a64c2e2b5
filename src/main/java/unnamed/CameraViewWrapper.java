/*
 * Adapts integer-coded camera settings and simple capture calls onto the CameraView held in
 * cameraView. Setters translate ints through mapFacing, mapFlash and mapVideoQuality. Each capture
 * method first switches the view's Mode to PICTURE or VIDEO before calling the matching take
 * method. Results and errors reach callers only through listeners registered on the same view.
 */
package unnamed;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.io.File;

public class CameraViewWrapper {

    public CameraView cameraView;

    public CameraViewWrapper(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    public void addCameraListener(CameraEventListener listener) {
        // The same listener receives both picture and video results.
        cameraView.addCameraListener(listener);
    }

    /**
     * CameraView follows the display rotation itself, so there is nothing to hand it.
     */
    public void setDisplayOrientation(int orientation) {
    }

    public void setFacing(int facing) {
        cameraView.setFacing(mapFacing(facing));
    }

    public void setFlash(int flashMode) {
        cameraView.setFlash(mapFlash(flashMode));
    }

    /**
     * Both limits apply together, so only picture sizes no wider than width and no taller than
     * height pass the selector.
     */
    public void setCaptureSize(int width, int height) {
        cameraView.setPictureSize(SizeSelectors.and(SizeSelectors.maxWidth(width), SizeSelectors.maxHeight(height)));
    }

    public void setVideoQuality(int quality) {
        cameraView.setVideoSize(mapVideoQuality(quality));
    }

    public void capturePicture() {
        cameraView.setMode(Mode.PICTURE);
        cameraView.takePicture();
    }

    /**
     * A null file is ignored, so the mode stays as it was and no recording starts.
     */
    public void startRecording(File file) {
        if (file != null) {
            cameraView.setMode(Mode.VIDEO);
            cameraView.takeVideo(file);
        }
    }

    public void stopVideoRecording() {
        cameraView.stopVideo();
    }

    public void stopCamera() {
        cameraView.close();
    }

    public void releaseCamera() {
        cameraView.destroy();
    }

    /**
     * Unlike capturePicture, this uses takePictureSnapshot, which captures the preview rather than
     * a full picture.
     */
    public void takePicture() {
        cameraView.setMode(Mode.PICTURE);
        cameraView.takePictureSnapshot();
    }

    /**
     * Any exception from switching mode, stopping video or capturing is printed and swallowed, so
     * the caller gets no failure signal.
     */
    public void takePictureSafely() {
        try {
            cameraView.setMode(Mode.PICTURE);
            // Stop a running video recording before capturing the picture
            if (cameraView.isTakingVideo()) {
                cameraView.stopVideo();
            }
            cameraView.takePicture();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs failureListener whenever the camera reports an error.
     */
    public void setFailureListener(final Runnable failureListener) {
        // Each call adds another listener and earlier ones stay registered, so after two calls one
        // error runs both runnables.
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraError(CameraException exception) {
                failureListener.run();
            }
        });
    }

    /**
     * Only 480, 1080 and 2160 get their own height cap; any other value, including 720, falls back
     * to maxHeight(720).
     */
    public final SizeSelector mapVideoQuality(int quality) {
        switch (quality) {
            case 480:
                return SizeSelectors.maxHeight(480);
            case 1080:
                return SizeSelectors.maxHeight(1080);
            case 2160:
                return SizeSelectors.maxHeight(2160);
            default:
                return SizeSelectors.maxHeight(720);
        }
    }

    /**
     * 1 selects the front camera; every other value, including 0 and negatives, selects the back
     * one.
     */
    public final Facing mapFacing(int facing) {
        return facing == 1 ? Facing.FRONT : Facing.BACK;
    }

    /**
     * 0 maps to OFF and 1 to ON; any other value gives AUTO.
     */
    public final Flash mapFlash(int flashMode) {
        switch (flashMode) {
            case 0:
                return Flash.OFF;
            case 1:
                return Flash.ON;
            default:
                return Flash.AUTO;
        }
    }
}
