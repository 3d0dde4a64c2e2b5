package unnamed;

/**
 * The position and the duration passed to getProgress should share one unit.
 */
public interface PlaybackClock {

  void setListener(PlaybackHost.Listener listener);

  float getProgress(long currentPosition, long duration);

  long getPosition();

  void reset();

  void seekTo(long position);
}
