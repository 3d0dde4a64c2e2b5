/*
 * Returns a fixed stride of 1 for any I420 buffer, without reading it.
 */
package unnamed;

import org.webrtc.VideoFrame;

public final class I420BufferUtils {

    public static int getStride(VideoFrame.I420Buffer buffer) {
        return 1;
    }
}
