package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.common.Format;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.SampleStream;

import java.io.IOException;

/** A base implementation for {@link Renderer2}. */
public abstract class BaseRenderer implements Renderer2, RendererCapabilities {

  public final int trackType;
  public final FormatHolder formatHolder;

  public RendererConfiguration configuration;
  public int index;
  // 0: disabled, 1: enabled, 2: started.
  public int state;
  public SampleStream stream;
  public Format[] streamFormats;
  public long streamOffsetUs;
  public long lastResetPositionUs;
  public long readingPositionUs;
  public boolean streamIsFinal;
  public boolean isProcessingError;

  public PlayerId sampleStream;

  /**
   * @param trackType The track type that the renderer handles.
   */
  public BaseRenderer(int trackType) {
    this.trackType = trackType;
    formatHolder = new FormatHolder();
    // Long.MIN_VALUE means the end of the stream has been read, and hasReadStreamToEnd tests
    // exactly this. Starting here lets the first replaceStream adopt startPositionUs.
    readingPositionUs = Long.MIN_VALUE;
  }

  @Override
  public final int getTrackType() {
    return trackType;
  }

  @Override
  public final RendererCapabilities getCapabilities() {
    return this;
  }

  @Override
  public final void init(int index, PlayerId sampleStream) {
    this.index = index;
    this.sampleStream = sampleStream;
  }

  @Override
  public MediaClock getMediaClock() {
    return null;
  }

  @Override
  public final int getState() {
    return state;
  }

  @Override
  public final boolean hasReadStreamToEnd() {
    return readingPositionUs == Long.MIN_VALUE;
  }

  @Override
  public final void enable(
      RendererConfiguration configuration,
      Format[] formats,
      SampleStream stream,
      long positionUs,
      boolean joining,
      boolean mayRenderStartOfStream,
      long startPositionUs,
      long offsetUs)
      throws ExoPlaybackException {
    Assertions.checkState(state == 0);
    this.configuration = configuration;
    // State becomes 1 before onEnabled runs. resetPosition comes last, so it overrides the reading
    // position that replaceStream set and clears streamIsFinal.
    state = 1;
    onEnabled(joining, mayRenderStartOfStream);
    replaceStream(formats, stream, startPositionUs, offsetUs);
    resetPosition(positionUs, joining);
  }

  @Override
  public final void start() throws ExoPlaybackException {
    Assertions.checkState(state == 1);
    state = 2;
    onStarted();
  }

  @Override
  public final void stop() {
    Assertions.checkState(state == 2);
    state = 1;
    onStopped();
  }

  @Override
  public final void disable() {
    Assertions.checkState(state == 1);
    // configuration is kept, so getRendererConfiguration still returns the most recent one after
    // disabling.
    formatHolder.clear();
    state = 0;
    stream = null;
    streamFormats = null;
    streamIsFinal = false;
    onDisable();
  }

  @Override
  public final void reset() {
    Assertions.checkState(state == 0);
    formatHolder.clear();
    onReset();
  }

  @Override
  public void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) {
    try {
      VolumeHelper.setVolume(this, currentPlaybackSpeed, targetPlaybackSpeed);
    } catch (Throwable throwable) {
      // sneakyThrow always throws, which rethrows checked exceptions undeclared. This outer throw
      // is never reached; it only ends the path for the language's flow analysis.
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public final void replaceStream(
      Format[] formats, SampleStream stream, long startPositionUs, long offsetUs)
      throws ExoPlaybackException {
    // A stream marked final cannot be replaced. Only resetPosition clears that mark.
    Assertions.checkState(!streamIsFinal);
    this.stream = stream;
    // The reading position jumps to the new start only if the previous stream was read to its end.
    // Otherwise it keeps the farthest time already read.
    if (readingPositionUs == Long.MIN_VALUE) {
      readingPositionUs = startPositionUs;
    }
    this.streamFormats = formats;
    streamOffsetUs = offsetUs;
    onStreamChanged(formats, startPositionUs, offsetUs);
  }

  @Override
  public final SampleStream getStream() {
    return stream;
  }

  @Override
  public final boolean isCurrentStreamFinal() {
    return streamIsFinal;
  }

  public final void setCurrentStreamFinal() {
    streamIsFinal = true;
  }

  @Override
  public final void maybeThrowStreamError() throws IOException {
    Assertions.checkNotNull(stream).maybeThrowError();
  }

  @Override
  public final long getReadingPositionUs() {
    return readingPositionUs;
  }

  @Override
  public final void resetPosition(long positionUs) throws ExoPlaybackException {
    resetPosition(positionUs, /* joining= */ false);
  }

  public final void resetPosition(long positionUs, boolean joining) throws ExoPlaybackException {
    streamIsFinal = false;
    lastResetPositionUs = positionUs;
    readingPositionUs = positionUs;
    onPositionReset(positionUs, joining);
  }

  @Override
  public int supportsMixedMimeTypeAdaptation() throws ExoPlaybackException {
    return 0;
  }

  @Override
  public void handleMessage(int messageType, Object message)
      throws ExoPlaybackException {
    // Do nothing.
  }

  /**
   * @see Renderer2#enable(RendererConfiguration, SizeSpec[],
   *     SampleStreamReader, long, boolean, boolean, long, long)
   */
  public void onEnabled(boolean joining, boolean mayRenderStartOfStream)
      throws ExoPlaybackException {
    // Do nothing.
  }

  /** @see Renderer2#start() */
  public void onStarted() throws ExoPlaybackException {
    // Do nothing.
  }

  /** @see Renderer2#stop() */
  public void onStopped() {
    // Do nothing.
  }

  /**
   * @see Renderer2#replaceStream(SizeSpec[],
   *     SampleStreamReader, long, long)
   */
  public abstract void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs)
      throws ExoPlaybackException;

  /**
   * @see Renderer2#resetPosition(long)
   */
  public abstract void onPositionReset(long positionUs, boolean joining)
      throws ExoPlaybackException;

  /**
   * @see Renderer2#disable()
   */
  public abstract void onDisable();

  /** @see Renderer2#reset() */
  public void onReset() {
    // Do nothing.
  }

  /**
   * Returns the configuration set when the renderer was most recently enabled.
   *
   * @return The renderer configuration.
   */
  public final RendererConfiguration getRendererConfiguration() {
    return Assertions.checkNotNull(configuration);
  }

  /**
   * Returns a clear {@link DrmSessionHolder} instance.
   *
   * @return A clear {@link DrmSessionHolder} instance.
   */
  public final FormatHolder getFormatHolder() {
    // Cleared on every call, so anything held from an earlier call is lost.
    formatHolder.clear();
    return formatHolder;
  }

  /** Returns the value passed to {@link #init(int, SampleStreamId)}. */
  public final PlayerId getSampleStream() {
    return Assertions.checkNotNull(sampleStream);
  }

  /** Returns the formats of the currently enabled stream. */
  public final Format[] getStreamFormats() {
    return Assertions.checkNotNull(streamFormats);
  }

  /**
   * Returns whether the upstream source is ready.
   */
  public final boolean isSourceReady() {
    // After the end has been read, readiness depends only on whether the stream was marked final.
    return hasReadStreamToEnd() ? streamIsFinal : Assertions.checkNotNull(stream).isReady();
  }

  /**
   * Reads from the enabled upstream source. Once the end of the stream has been read, a read
   * buffer is only reported if {@link #setCurrentStreamFinal()} has been called.
   *
   * @param formatHolder A {@link DrmSessionHolder} to populate in the case of reading a format.
   * @param buffer A {@link DecoderInputBuffer} to populate in the case of reading a sample or the
   *     end of the stream.
   * @param readFlags Flags passed on to the stream.
   * @return The result of the attempt to read from the upstream source.
   */
  public final int readSource(
      FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
    int result = Assertions.checkNotNull(stream).readData(formatHolder, buffer, readFlags);
    if (result == -4) {
      if (buffer.isEndOfStream()) {
        readingPositionUs = Long.MIN_VALUE;
        // End of stream is passed on as -4 only when the stream is final. Otherwise -3 is returned
        // instead.
        return streamIsFinal ? -4 : -3;
      }
      // Shifts sample time into renderer time. With an offset of 1,000,000 and a sample at
      // 500,000, timeUs becomes 1,500,000. The max keeps an earlier sample from moving the
      // position back.
      buffer.timeUs += streamOffsetUs;
      readingPositionUs = Math.max(readingPositionUs, buffer.timeUs);
    } else if (result == -5) {
      Format format = Assertions.checkNotNull(formatHolder.format);
      // Long.MAX_VALUE is left as is. Any other subsample offset is shifted by the same stream
      // offset as sample times.
      if (format.subsampleOffsetUs != Long.MAX_VALUE) {
        formatHolder.format =
            format.buildUpon().setSubsampleOffsetUs(format.subsampleOffsetUs + streamOffsetUs).build();
      }
    }
    return result;
  }

  /**
   * Skips data in the enabled stream up to {@code positionUs}, shifted by the stream offset.
   *
   * @param positionUs The position in microseconds.
   * @return The result reported by the stream.
   */
  public int skipSource(long positionUs) {
    // This is the inverse shift. Position 1,500,000 with an offset of 1,000,000 skips to 500,000
    // in stream time.
    return Assertions.checkNotNull(stream).skipData(positionUs - streamOffsetUs);
  }

  /** Returns the index set in {@link #init(int, SampleStreamId)}. */
  public final int getIndex() {
    return index;
  }

  /**
   * Creates an {@link ExoPlaybackException} for this renderer.
   *
   * @param cause The cause of the exception.
   * @param format {@link SizeSpec} associated with the exception.
   * @param errorCode A code to identify the cause of the exception.
   * @return The created instance ready to be thrown.
   */
  public final ExoPlaybackException createRendererException(
      Throwable cause, Format format, int errorCode) {
    return createRendererException(cause, format, /* isRecoverable= */ false, errorCode);
  }

  /**
   * Creates an {@link ExoPlaybackException} for this renderer.
   *
   * @param cause The cause of the exception.
   * @param format {@link SizeSpec} associated with the exception.
   * @param isRecoverable If the exception is recoverable.
   * @param errorCode A code to identify the cause of the exception.
   * @return The created instance ready to be thrown.
   */
  public final ExoPlaybackException createRendererException(
      Throwable cause,
      Format format,
      boolean isRecoverable,
      int errorCode) {
    // This value is kept when format is null or when a support query is already in progress.
    int formatSupport = 4;
    if (format != null && !isProcessingError) {
      // Prevent recursive re-entry from subclass supportsFormat implementations.
      isProcessingError = true;
      try {
        formatSupport = RendererCapabilities.getFormatSupport(supportsFormat(format));
      } catch (ExoPlaybackException e) {
        // Ignore, we are already failing.
      } finally {
        isProcessingError = false;
      }
    }
    return ExoPlaybackException.createForRenderer(
        cause, getName(), getIndex(), format, formatSupport, isRecoverable, errorCode);
  }

  /** Rethrows {@code thrown} without declaring its checked type. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
