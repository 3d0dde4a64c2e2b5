/*
 * Gives native code a static entry that returns 0 for any WebRTC VideoDecoder.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoDecoder;

public final class VideoDecoderHandle {
  @CalledByNative
  public static long createHandle(VideoDecoder decoder) {
    return 0;
  }
}
