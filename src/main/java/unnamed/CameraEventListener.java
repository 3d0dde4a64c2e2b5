package unnamed;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;

import java.io.File;

/**
 * Camera callbacks in the form the capture presenter takes them: the opened camera without its
 * options, a picture as its JPEG bytes and a video as its file.
 */
public abstract class CameraEventListener extends CameraListener {

    @Override
    public void onCameraOpened(CameraOptions options) {
        onCameraOpened();
    }

    public void onCameraOpened() {
    }

    @Override
    public void onPictureTaken(PictureResult result) {
        onPictureTaken(result.getData());
    }

    public void onPictureTaken(byte[] bytes) {
    }

    @Override
    public void onVideoTaken(VideoResult result) {
        onVideoTaken(result.getFile());
    }

    public void onVideoTaken(File video) {
    }
}
