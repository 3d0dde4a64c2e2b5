/*
 * Reports a buffer type to native WebRTC code, returning 0 for every buffer.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoFrame;

public final class VideoBufferHelper {

    @CalledByNative("Buffer")
    public static int getBufferType(final VideoFrame.Buffer buffer) {
        return 0;
    }
}
