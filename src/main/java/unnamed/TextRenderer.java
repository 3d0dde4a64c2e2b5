package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import static unnamed.Assertions.checkArgument;
import static unnamed.Assertions.checkNotNull;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.media3.extractor.text.SubtitleDecoderException;

import com.google.common.collect.ImmutableList;

/**
 * A renderer for text.
 *
 * <p>{@link SubtitleDecoder} instances are used to decode subtitle data, which can then be rendered
 * to the output.
 */
public final class TextRenderer extends BaseRenderer implements Handler.Callback {

  /**
   * Only TIME_UNSET and the state and replacement constants are compared against here; the RESULT_
   * values are matched to what readSource returns.
   */
  private static final int TRACK_TYPE_TEXT = 3;
  private static final int STATE_STARTED = 2;
  private static final int MSG_INVOKE_RENDERER = 0;
  private static final int REPLACEMENT_STATE_NONE = 0;
  private static final int REPLACEMENT_STATE_SIGNAL_END_OF_STREAM = 1;
  private static final int REPLACEMENT_STATE_WAIT_END_OF_STREAM = 2;
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final int INDEX_UNSET = -1;
  private static final int RESULT_BUFFER_READ = -4;
  private static final int RESULT_NOTHING_READ = -3;

  public final TextOutput output;

  public final Handler handler;

  public final DrmSessionHolder formatHolder;
  public final SubtitleDecoderFactory decoderFactory;

  public boolean inputEnded;
  public boolean outputEnded;

  /**
   * Goes NONE, then SIGNAL_END_OF_STREAM when a stream changes while a decoder exists, then
   * WAIT_END_OF_STREAM once end of stream has been queued to the old decoder, and back to NONE
   * when the decoder is replaced.
   */
  public int decoderReplacement;

  public Format format;
  public SubtitleDecoder decoder;
  public SubtitleInputBuffer nextInputBuffer;
  public SubtitleOutputBuffer subtitle;
  public SubtitleOutputBuffer nextSubtitle;
  public int nextSubtitleEventIndex;

  public long finalStreamEndPositionUs;
  public long subsamplingOffsetUs;
  public long lastRendererPositionUs;
  public boolean decoderReady;

  /**
   * @param output The output.
   * @param outputLooper The looper associated with the thread on which the output should be called.
   *     If the output makes use of standard Android UI components, then this should normally be the
   *     looper associated with the application's main thread, which can be obtained using {@link
   *     android.app.Activity#getMainLooper()}. Null may be passed if the output should be called
   *     directly on the player's internal rendering thread.
   */
  public TextRenderer(TextOutput output, Looper outputLooper) {
    this(output, outputLooper, SubtitleDecoderFactory.DEFAULT);
  }

  /**
   * @param output The output.
   * @param outputLooper The looper associated with the thread on which the output should be called.
   *     If the output makes use of standard Android UI components, then this should normally be the
   *     looper associated with the application's main thread, which can be obtained using {@link
   *     android.app.Activity#getMainLooper()}. Null may be passed if the output should be called
   *     directly on the player's internal rendering thread.
   * @param decoderFactory A decoder factory to be used to create {@link SubtitleDecoder}s.
   */
  public TextRenderer(
      TextOutput output, Looper outputLooper, SubtitleDecoderFactory decoderFactory) {
    super(TRACK_TYPE_TEXT);
    this.output = checkNotNull(output);
    // A null looper makes dispatchSubtitle call the output directly on the rendering thread
    // instead of posting a message.
    this.handler =
        outputLooper == null ? null : Util.createHandler(outputLooper, /* callback= */ this);
    this.decoderFactory = decoderFactory;
    formatHolder = new DrmSessionHolder();
    finalStreamEndPositionUs = TIME_UNSET;
    subsamplingOffsetUs = TIME_UNSET;
    lastRendererPositionUs = TIME_UNSET;
  }

  /**
   * Sets the position at which the stream is final, enabling the renderer to signal the end of the
   * output stream if the position reaches or exceeds this position. Must only be called when the
   * current stream is final.
   *
   * @param streamEndPositionUs The position in microseconds.
   */
  public void setFinalStreamEndPositionUs(long streamEndPositionUs) {
    // Throws unless the current stream is already final, so this end position is never set for a
    // stream that may still be followed by another.
    checkArgument(isCurrentStreamFinal());
    finalStreamEndPositionUs = streamEndPositionUs;
  }

  @Override
  public String getName() {
    return "TextRenderer";
  }

  @Override
  public int supportsFormat(Format format) {
    if (decoderFactory.supportsFormat(format)) {
      // Crypto type 0 gets capability 4 and any other gets 2; a format the factory cannot decode
      // gets 1 if its MIME type is text and 0 otherwise.
      return RendererCapabilities.create(format.cryptoType == 0 ? 4 : 2);
    } else {
      return MimeTypes.isText(format.sampleMimeType)
          ? RendererCapabilities.create(1)
          : RendererCapabilities.create(0);
    }
  }

  @Override
  public boolean isReady() {
    // Always ready: text never holds up playback.
    return true;
  }

  @Override
  public boolean isEnded() {
    return outputEnded;
  }

  @Override
  public boolean handleMessage(Message message) {
    switch (message.what) {
      case MSG_INVOKE_RENDERER:
        invokeUpdateOutputInternalV2((CuesWithTiming) message.obj);
        return true;
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {
    lastRendererPositionUs = positionUs;

    // Ending at the final stream position releases buffers even if the decoder still holds later
    // subtitles.
    if (isCurrentStreamFinal()
        && finalStreamEndPositionUs != TIME_UNSET
        && positionUs >= finalStreamEndPositionUs) {
      releaseBuffers();
      outputEnded = true;
    }

    if (outputEnded) {
      return;
    }

    if (nextSubtitle == null) {
      // The decoder is given the position before dequeuing, so it can choose which output to
      // return.
      checkNotNull(decoder).setPositionUs(positionUs);
      try {
        nextSubtitle = checkNotNull(decoder).dequeueOutputBuffer();
      } catch (SubtitleDecoderException e) {
        onDecodeError(e);
        return;
      }
    }

    // Output is dequeued while paused, but cues only advance and dispatch in the started state.
    if (getState() != STATE_STARTED) {
      return;
    }
    boolean textRendererNeedsUpdate = false;
    if (subtitle != null) {
      // We're iterating through the events in a subtitle. Set textRendererNeedsUpdate if we
      // advance to the next event.
      long subsampledEventTimeUs = getNextEventTimeUs();
      // This can step several events in one call when the position jumped; getNextEventTimeUs
      // returns MAX_VALUE past the last event, which stops the loop.
      while (subsampledEventTimeUs <= positionUs) {
        nextSubtitleEventIndex++;
        subsampledEventTimeUs = getNextEventTimeUs();
        textRendererNeedsUpdate = true;
      }
    }
    if (nextSubtitle != null) {
      SubtitleOutputBuffer nextSubtitle = this.nextSubtitle;
      if (nextSubtitle.isEndOfStream()) {
        // End of stream only ends output once the current subtitle has no further events; while a
        // replacement is pending it swaps the decoder instead.
        if (!textRendererNeedsUpdate && getNextEventTimeUs() == Long.MAX_VALUE) {
          if (decoderReplacement == REPLACEMENT_STATE_WAIT_END_OF_STREAM) {
            resetDecoder();
          } else {
            releaseBuffers();
            outputEnded = true;
          }
        }
      } else if (nextSubtitle.timeUs <= positionUs) {
        // Advance to the next subtitle, releasing the current one if there is any.
        if (subtitle != null) {
          subtitle.release();
        }
        subtitle = nextSubtitle;
        this.nextSubtitle = null;
        // The event index is taken from the current position, not 0, so events already passed are
        // skipped.
        nextSubtitleEventIndex = nextSubtitle.getNextEventTimeIndex(positionUs);
        textRendererNeedsUpdate = true;
      }
    }
    if (textRendererNeedsUpdate) {
      // We emitted the event at subtitle.getEventTime(nextSubtitleEventIndex - 1).
      checkNotNull(subtitle);
      // The presentation time is the latest event at or before the position, shifted by the stream
      // offset.
      long presentationTimeUs = getCurrentEventTimeUs(getPreviousEventTimeUs(positionUs));
      dispatchSubtitle(new CuesWithTiming(subtitle.getCues(positionUs), presentationTimeUs));
    }

    // While waiting for the old decoder to drain, no new input is read so samples from the next
    // stream don't reach it.
    if (decoderReplacement == REPLACEMENT_STATE_WAIT_END_OF_STREAM) {
      return;
    }

    try {
      while (!inputEnded) {
        SubtitleInputBuffer nextInputBuffer = this.nextInputBuffer;
        if (nextInputBuffer == null) {
          nextInputBuffer = checkNotNull(decoder).dequeueInputBuffer();
          if (nextInputBuffer == null) {
            return;
          }
          this.nextInputBuffer = nextInputBuffer;
        }
        // An input buffer is taken only to carry the end-of-stream flag to the old decoder; no
        // sample is read into it.
        if (decoderReplacement == REPLACEMENT_STATE_SIGNAL_END_OF_STREAM) {
          // Signal the end of stream to the old decoder and wait for it to drain.
          nextInputBuffer.setFlags(MediaCodec.BUFFER_FLAG_END_OF_STREAM);
          checkNotNull(decoder).queueInputBuffer(nextInputBuffer);
          this.nextInputBuffer = null;
          decoderReplacement = REPLACEMENT_STATE_WAIT_END_OF_STREAM;
          return;
        }
        int result = readSource(formatHolder, nextInputBuffer, /* readFlags= */ 0);
        if (result == RESULT_BUFFER_READ) {
          if (nextInputBuffer.isEndOfStream()) {
            inputEnded = true;
            // Clearing decoderReady makes the end-of-stream buffer always get queued below.
            decoderReady = false;
          } else {
            Format format = formatHolder.format;
            if (format == null) {
              // We haven't received a format yet.
              return;
            }
            nextInputBuffer.subsampleOffsetUs = format.subsampleOffsetUs;
            nextInputBuffer.flip();
            // Once a non-decode-only sample arrives decoderReady stays false; while it is true,
            // read buffers are held rather than queued.
            decoderReady &= nextInputBuffer.isDecodeOnly();
          }
          if (!decoderReady) {
            checkNotNull(decoder).queueInputBuffer(nextInputBuffer);
            this.nextInputBuffer = null;
          }
        } else if (result == RESULT_NOTHING_READ) {
          return;
        }
      }
    } catch (SubtitleDecoderException e) {
      onDecodeError(e);
    }
  }

  @Override
  public void onStreamChanged(
      Format[] formats, long startPositionUs, long offsetUs) {
    // The offset is stored before the decoder change so later event times subtract the new
    // stream's offset.
    subsamplingOffsetUs = offsetUs;
    format = formats[0];
    if (decoder != null) {
      decoderReplacement = REPLACEMENT_STATE_SIGNAL_END_OF_STREAM;
    } else {
      createDecoder();
    }
  }

  @Override
  public void onPositionReset(long positionUs, boolean joining) {
    lastRendererPositionUs = positionUs;
    clearOutput();
    inputEnded = false;
    outputEnded = false;
    finalStreamEndPositionUs = TIME_UNSET;
    // A reset during a pending replacement recreates the decoder outright instead of flushing the
    // old one.
    if (decoderReplacement != REPLACEMENT_STATE_NONE) {
      resetDecoder();
    } else {
      releaseBuffers();
      checkNotNull(decoder).flush();
    }
  }

  @Override
  public void onDisabled() {
    format = null;
    finalStreamEndPositionUs = TIME_UNSET;
    clearOutput();
    subsamplingOffsetUs = TIME_UNSET;
    lastRendererPositionUs = TIME_UNSET;
    releaseDecoder();
  }

  // Logs a decoding error and resets the renderer.
  public final void onDecodeError(SubtitleDecoderException subtitleDecoderException) {
    Logger.error("TextRenderer", "Subtitle decoding failed. streamFormat=" + format,
        subtitleDecoderException);
    clearOutput();
    resetDecoder();
  }

  public final void createDecoder() {
    decoderReady = true;
    decoder = decoderFactory.createDecoder(checkNotNull(format));
  }

  // Sends an empty cue list at the last rendered position.
  public final void clearOutput() {
    // Needs lastRendererPositionUs and subsamplingOffsetUs set; getCurrentEventTimeUs throws if
    // either is unset.
    dispatchSubtitle(new CuesWithTiming(ImmutableList.of(), getCurrentEventTimeUs(lastRendererPositionUs)));
  }

  public final void dispatchSubtitle(CuesWithTiming cuesWithTiming) {
    if (handler != null) {
      handler.obtainMessage(MSG_INVOKE_RENDERER, cuesWithTiming).sendToTarget();
    } else {
      invokeUpdateOutputInternalV2(cuesWithTiming);
    }
  }

  public final void invokeUpdateOutputInternalV2(CuesWithTiming cuesWithTiming) {
    output.onCues(cuesWithTiming.cues);
    output.onCuesAt(cuesWithTiming);
  }

  public final void releaseBuffers() {
    nextInputBuffer = null;
    nextSubtitleEventIndex = INDEX_UNSET;
    if (subtitle != null) {
      subtitle.release();
      subtitle = null;
    }
    if (nextSubtitle != null) {
      nextSubtitle.release();
      nextSubtitle = null;
    }
  }

  public final void releaseDecoder() {
    releaseBuffers();
    // Throws if no decoder exists, so this must follow createDecoder.
    checkNotNull(decoder).release();
    decoder = null;
    decoderReplacement = REPLACEMENT_STATE_NONE;
  }

  public final void resetDecoder() {
    releaseDecoder();
    createDecoder();
  }

  /**
   * @return The next event time, or {@link Long#MAX_VALUE} if there is no known next event.
   */
  public final long getNextEventTimeUs() {
    if (nextSubtitleEventIndex == INDEX_UNSET) {
      return Long.MAX_VALUE;
    }
    checkNotNull(subtitle);
    // Returns MAX_VALUE when the index is past the last event, so callers treat that as no next
    // event.
    return nextSubtitleEventIndex < subtitle.getEventTimeCount()
        ? subtitle.getEventTime(nextSubtitleEventIndex)
        : Long.MAX_VALUE;
  }

  /**
   * Translates the renderer time to a time relative to the current stream by removing the stream
   * offset.
   *
   * @param positionUs The current renderer position.
   * @return The position relative to the current stream.
   */
  public final long getCurrentEventTimeUs(long positionUs) {
    // Example: position 5_000_000 with offset 1_000_000 gives 4_000_000.
    checkArgument(positionUs != TIME_UNSET);
    checkArgument(subsamplingOffsetUs != TIME_UNSET);
    return positionUs - subsamplingOffsetUs;
  }

  public final long getPreviousEventTimeUs(long positionUs) {
    int nextEventTimeIndex = subtitle.getNextEventTimeIndex(positionUs);
    // An index of 0 or an empty subtitle falls back to the subtitle's own start time.
    if (nextEventTimeIndex == 0 || subtitle.getEventTimeCount() == 0) {
      // When nextEventTimeIndex is 0, the subtitle hasn't begun or the subtitle is empty. In these
      // cases, return the subtitles start time.
      return subtitle.timeUs;
    } else if (nextEventTimeIndex == INDEX_UNSET) {
      // All events are in the past. Return the subtitle's largest event time.
      return subtitle.getEventTime(subtitle.getEventTimeCount() - 1);
    } else {
      // The previous event is the one before the next event.
      return subtitle.getEventTime(nextEventTimeIndex - 1);
    }
  }
}
