package unnamed;

import android.hardware.Camera;

/**
 * Which device cameras exist. Facing values are the ones the camera screen stores: 0 back, 1 front
 * (the Camera.CameraInfo constants).
 */
public final class CameraUtils {

    private CameraUtils() {}

    public static int getCameraCount() {
        return Camera.getNumberOfCameras();
    }

    public static boolean isFacingAvailable(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }

    /** The back camera when there is one, else the first camera's facing. */
    public static int getDefaultFacing() {
        if (isFacingAvailable(Camera.CameraInfo.CAMERA_FACING_BACK) || Camera.getNumberOfCameras() == 0) {
            return Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        return Camera.CameraInfo.CAMERA_FACING_FRONT;
    }
}
