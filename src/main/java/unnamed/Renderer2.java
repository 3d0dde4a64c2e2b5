/*
 * Declares the contract for a media renderer inside a media3-based player. Because it extends
 * PlayerMessage.Target, a renderer can also receive player messages. The methods cover setup
 * (init, enable, replaceStream), running (start, render, stop), shutdown (disable, reset, release)
 * and state queries. Nested RendererListener lets an observer hear when the renderer is enabled or
 * disabled.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.SampleStream;

import java.io.IOException;

public interface Renderer2 extends PlayerMessage.Target {

  /**
   * Has two callbacks with no arguments, so a listener learns only that the change happened.
   */
  interface RendererListener {

    void onDisabled();

    void onEnabled();
  }

  String getName();

  int getTrackType();

  RendererCapabilities getCapabilities();

  void init(int index, PlayerId playerId);

  SampleStream getStream();

  boolean hasReadStreamToEnd();

  boolean isCurrentStreamFinal();

  void reset();

  int getState();

  /**
   * Besides the formats and the stream, it takes a reading position, a start position and an
   * offset, plus two flags about rendering the start of the stream. Any implementation may reject
   * the arguments by throwing an ExoPlaybackException.
   */
  void enable(
          RendererConfiguration configuration,
          Format[] streamFormats,
          SampleStream stream,
          long positionUs,
          boolean enableMayRenderStartOfStream,
          boolean mayRenderStartOfStream,
          long startPositionUs,
          long offsetUs)
          throws ExoPlaybackException;

  void maybeThrowStreamError() throws IOException;

  void replaceStream(
          Format[] streamFormats, SampleStream stream, long startPositionUs, long offsetUs)
          throws ExoPlaybackException;

  long getReadingPositionUs();

  void resetPosition(long positionUs) throws ExoPlaybackException;

  void start() throws ExoPlaybackException;

  void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

  boolean isReady();

  boolean isEnded();

  MediaClock getMediaClock();

  void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed)
          throws ExoPlaybackException;

  void stop();

  void disable();

  void release();

}
