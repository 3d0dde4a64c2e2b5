package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.StandaloneMediaClock;

/**
 * Reports time from an enabled renderer's clock when that clock is usable, and from the standalone
 * clock otherwise. It starts on the standalone clock.
 */
public final class SwitchableMediaClock implements MediaClock {

  /**
   * A listener for changes to the playback parameters.
   */
  public interface PlaybackParametersListener {

    /**
     * Called when the active playback parameters changed.
     *
     * @param newPlaybackParameters The newly active {@link PlaybackParameters}.
     */
    void onPlaybackParametersChanged(PlaybackParameters newPlaybackParameters);
  }

  public final PlaybackParametersListener listener;
  public final StandaloneMediaClock standaloneClock;

  public boolean started;
  public boolean usingStandaloneClock;

  public Renderer2 renderer;
  public MediaClock rendererClock;

  public SwitchableMediaClock(PlaybackParametersListener listener, Clock clock) {
    this.listener = listener;
    this.standaloneClock = new StandaloneMediaClock(clock);
    usingStandaloneClock = true;
  }

  /**
   * Notifies the media clock that {@code renderer} has been enabled.
   *
   * <p>Should be called whenever a renderer is enabled.
   *
   * @param renderer The renderer that has been enabled.
   * @throws ExoPlaybackException If the renderer provides a media clock and another renderer
   *     already did so.
   */
  public void onRendererEnabled(Renderer2 renderer) throws ExoPlaybackException {
    // Only one renderer may supply a clock. Enabling the renderer whose clock is already held
    // changes nothing.
    MediaClock rendererMediaClock = renderer.getMediaClock();
    if (rendererMediaClock != null && rendererMediaClock != rendererClock) {
      if (rendererClock != null) {
        throw ExoPlaybackException.createForUnexpected(
            new IllegalStateException("Multiple renderer media clocks enabled."));
      }
      this.rendererClock = rendererMediaClock;
      this.renderer = renderer;
      // The renderer clock starts with the parameters the standalone clock already uses.
      rendererClock.setPlaybackParameters(standaloneClock.getPlaybackParameters());
    }
  }

  /**
   * Notifies the media clock that {@code renderer} has been disabled.
   *
   * <p>Should be called whenever a renderer is disabled.
   *
   * @param renderer The renderer that has been disabled.
   */
  public void onRendererDisabled(Renderer2 renderer) {
    // Only the renderer that supplied the clock clears it. Disabling any other renderer has no
    // effect.
    if (renderer == this.renderer) {
      rendererClock = null;
      this.renderer = null;
      usingStandaloneClock = true;
    }
  }

  /**
   * Starts the standalone fallback clock.
   */
  public void start() {
    // Remembered so that syncClocks can restart the standalone clock after it was stopped.
    started = true;
    standaloneClock.start();
  }

  /**
   * Stops the standalone fallback clock.
   */
  public void stop() {
    started = false;
    standaloneClock.stop();
  }

  /**
   * Resets the position of the standalone fallback clock.
   *
   * @param positionUs The position to set.
   */
  public void resetPosition(long positionUs) {
    standaloneClock.resetPosition(positionUs);
  }

  /**
   * Syncs internal clock if needed and returns the current position.
   */
  public long syncAndGetPositionUs(boolean isRendererEnded) {
    syncClocks(isRendererEnded);
    return getPositionUs();
  }

  @Override
  public long getPositionUs() {
    // rendererClock is non-null whenever usingStandaloneClock is false. Only syncClocks clears the
    // flag, and only after reading rendererClock. Disabling the renderer sets the flag back.
    return usingStandaloneClock
        ? standaloneClock.getPositionUs()
        : Assertions.checkNotNull(rendererClock).getPositionUs();
  }

  @Override
  public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    // The renderer clock may adjust the requested parameters. The standalone clock copies what the
    // renderer clock reports, so the two agree.
    if (rendererClock != null) {
      rendererClock.setPlaybackParameters(playbackParameters);
      playbackParameters = rendererClock.getPlaybackParameters();
    }
    standaloneClock.setPlaybackParameters(playbackParameters);
  }

  @Override
  public PlaybackParameters getPlaybackParameters() {
    return rendererClock != null ? rendererClock.getPlaybackParameters() : standaloneClock.getPlaybackParameters();
  }

  public final boolean shouldUseStandaloneClock(boolean isRendererEnded) {
    // Use the standalone clock if there is no renderer, it has ended, or it is not ready while
    // its stream has been read to the end.
    return renderer == null
        || renderer.isEnded()
        || (!renderer.isReady() && (isRendererEnded || renderer.hasReadStreamToEnd()));
  }

  public final void syncClocks(boolean isRendererEnded) {
    if (shouldUseStandaloneClock(isRendererEnded)) {
      usingStandaloneClock = true;
      if (started) {
        standaloneClock.start();
      }
      return;
    }
    MediaClock clock = Assertions.checkNotNull(rendererClock);
    long positionUs = clock.getPositionUs();
    if (usingStandaloneClock) {
      // Keep the standalone clock until the renderer clock has caught up with it.
      if (positionUs < standaloneClock.getPositionUs()) {
        // Freezes the standalone position so the renderer clock can reach it. Time reported this
        // way never moves backwards.
        standaloneClock.stop();
        return;
      }
      // The renderer clock has caught up; switch to it.
      usingStandaloneClock = false;
      if (started) {
        // Restarted because a previous pass may have stopped it while waiting.
        standaloneClock.start();
      }
    }
    // Keeps the standalone clock in step. If the renderer reads 5000000 us, a later fallback
    // resumes from 5000000 us.
    standaloneClock.resetPosition(positionUs);
    PlaybackParameters rendererPlaybackParameters = clock.getPlaybackParameters();
    // The listener is called only when the renderer's parameters actually differ.
    if (!rendererPlaybackParameters.equals(standaloneClock.getPlaybackParameters())) {
      standaloneClock.setPlaybackParameters(rendererPlaybackParameters);
      listener.onPlaybackParametersChanged(rendererPlaybackParameters);
    }
  }
}
