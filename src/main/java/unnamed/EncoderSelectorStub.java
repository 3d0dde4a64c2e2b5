/*
 * Static encoder-choice entry point for native WebRTC code; it ignores the selector and frame size
 * and returns null.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoEncoderFactory;

public final class EncoderSelectorStub {
    @CalledByNative("VideoEncoderSelector")
    public static VideoCodecInfo selectEncoder(VideoEncoderFactory.VideoEncoderSelector encoderSelector, int width, int height) {
        return null;
    }
}
