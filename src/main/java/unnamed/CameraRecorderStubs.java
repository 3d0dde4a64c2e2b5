/*
 * Keeps two deprecated static camera-recording entry points on the WebRTC capturer API, and both
 * refuse every call.
 */
package unnamed;

import android.media.MediaRecorder;

import org.webrtc.CameraVideoCapturer;

/**
 * Deprecated camera recording operations; each one throws {@link UnsupportedOperationException}.
 */
public final class CameraRecorderStubs {
    @Deprecated
    public static void startRecording(CameraVideoCapturer cameraVideoCapturer,
                                      MediaRecorder mediaRecorder,
                                      CameraVideoCapturer.MediaRecorderHandler recorderHandler) {
        // No argument is read or checked, so even null inputs end in this same exception.
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    @Deprecated
    public static void setRecordingHandler(CameraVideoCapturer cameraVideoCapturer,
                                           CameraVideoCapturer.MediaRecorderHandler recorderHandler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }
}
