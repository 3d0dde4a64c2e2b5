/*
 * Offers a static crop-and-scale entry point for WebRTC texture buffers; any call throws
 * UnsupportedOperationException instead of returning a buffer.
 */
package unnamed;

import android.graphics.Matrix;

import org.webrtc.VideoFrame;

public final class TextureBufferStubs {

    public static VideoFrame.TextureBuffer cropAndScale(VideoFrame.TextureBuffer textureBuffer, Matrix matrix, int i, int i2) {
        throw new UnsupportedOperationException("Not implemented");
    }
}
