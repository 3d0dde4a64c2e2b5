package unnamed;

import com.otaliastudios.cameraview.CameraView;

import java.io.File;

public class CameraViewWrapper {

    public CameraView cameraView;

    public CameraViewWrapper(CameraView cameraView) {
        this.cameraView = cameraView;
    }

    public void addCameraListener(CameraEventListener listener) {
        // Registers through the library's short-named method; the same listener receives both
        // picture and video results.
        cameraView.o(listener);
    }

    public void setDisplayOrientation(int orientation) {
        cameraView.setDisplayOrientationDegrees(orientation);
    }

    /**
     * 1 selects the front camera; any other value, including 0 or negatives, selects the back
     * camera.
     */
    public void setFacing(int facing) {
        cameraView.setFacing(mapFacing(facing));
    }

    /**
     * 0 is off and 1 is on; every other value falls back to auto.
     */
    public void setFlash(int flashMode) {
        cameraView.setFlash(mapFlash(flashMode));
    }

    public void setCaptureSize(int width, int height) {
        cameraView.A(width, height);
    }

    public void setVideoQuality(int quality) {
        cameraView.setVideoQuality(mapVideoQuality(quality));
    }

    /**
     * The session type is switched to PICTURE before the capture call, so the capture runs in
     * picture mode even if video was last used.
     */
    public void capturePicture() {
        cameraView.setSessionType(CameraSessionType.PICTURE);
        cameraView.C();
    }

    /**
     * A null file is ignored silently: no session switch and no recording start.
     */
    public void startRecording(File file) {
        if (file != null) {
            cameraView.setSessionType(CameraSessionType.VIDEO);
            cameraView.D(file);
        }
    }

    public void stopVideoRecording() {
        cameraView.E();
    }

    public void stopCamera() {
        cameraView.s();
    }

    public void releaseCamera() {
        cameraView.F();
    }

    public void takePicture() {
        cameraView.setSessionType(CameraSessionType.PICTURE);
        cameraView.p();
    }

    /**
     * Any exception from switching modes, stopping a recording or capturing is printed and
     * swallowed, so a caller never sees a failure here.
     */
    public void takePictureSafely() {
        try {
            cameraView.setSessionType(CameraSessionType.PICTURE);
            // Stop a running video recording before capturing the picture
            if (cameraView.u()) {
                cameraView.E();
            }
            cameraView.C();
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setFailureListener(CameraView.f failureListener) {
        cameraView.setCameraFailedListener(failureListener);
    }

    /**
     * Only 480, 1080 and 2160 are recognised; any other height, 720 included, maps to MAX_720P.
     */
    public final VideoResolution mapVideoQuality(int quality) {
        switch (quality) {
            case 480:
                return VideoResolution.MAX_480P;
            case 1080:
                return VideoResolution.MAX_1080P;
            case 2160:
                return VideoResolution.MAX_2160P;
            default:
                return VideoResolution.MAX_720P;
        }
    }

    public final CameraFacing mapFacing(int facing) {
        return facing == 1 ? CameraFacing.FRONT : CameraFacing.BACK;
    }

    public final FlashMode mapFlash(int flashMode) {
        switch (flashMode) {
            case 0:
                return FlashMode.OFF;
            case 1:
                return FlashMode.ON;
            default:
                return FlashMode.AUTO;
        }
    }
}
