package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlaybackException;

/** Reports how far media formats are supported. */
public interface PlaybackCapabilities {

  /**
   * Returns a name for this instance.
   *
   * @return The name.
   */
  String getName();

  /**
   * Returns the track type that is handled.
   *
   * @return The track type.
   */
  int getTrackType();

  /**
   * Returns how much the given format is supported.
   *
   * @param format The format.
   * @return The extent to which the format is supported.
   * @throws ExoPlaybackException If an error occurs.
   */
  int supportsFormat(Format format) throws ExoPlaybackException;

  /**
   * Returns the extent to which mixed mime type adaptation is supported.
   *
   * @return The extent of support.
   * @throws ExoPlaybackException If an error occurs.
   */
  int supportsMixedMimeTypeAdaptation() throws ExoPlaybackException;
}
