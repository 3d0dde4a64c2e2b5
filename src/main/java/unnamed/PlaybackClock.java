/*
 * Contract for reading a position and progress, seeking, resetting, and taking a
 * MediaItem.LiveConfiguration.
 */
package unnamed;

import androidx.media3.common.MediaItem;

public interface PlaybackClock {

  void setListener(MediaItem.LiveConfiguration listener);

  float getProgress(long currentPosition, long duration);

  long getPosition();

  void reset();

  void seekTo(long position);
}
