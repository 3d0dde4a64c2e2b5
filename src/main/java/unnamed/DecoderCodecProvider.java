/*
 * Answers native-side queries with a new zero-length VideoCodecInfo array and ignores the factory
 * passed in.
 */
package unnamed;

import org.webrtc.CalledByNative;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoderFactory;

/** Supplies no decoder codecs. */
public final class DecoderCodecProvider {
  @CalledByNative
  public static VideoCodecInfo[] getSupportedCodecs(VideoDecoderFactory decoderFactory) {
    return new VideoCodecInfo[0];
  }
}
