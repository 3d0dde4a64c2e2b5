/*
 * Gathers static notify methods, one per playback event, each taking a PlaybackEventListener, an
 * EventTime and the event's details. Every body is empty: no method calls the listener, reads its
 * arguments, returns a value or throws. So calling any of them, even with null arguments, has no
 * effect. Several methods marked @Deprecated and suffixed Legacy sit beside newer forms of the
 * same event with different parameters. Nothing in the class routes one form to the other.
 */
package unnamed;

import androidx.media3.common.PlaybackException;

import java.util.List;

import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import unnamed.PlaybackEventListener.EventTime;

public final class PlayerEvents {

  /**
   * Takes no payload beyond the event time, like notifyPlayerReleased and
   * notifyAvailableCommandsChanged.
   */
  public static void notifyRenderingStarted(final PlaybackEventListener listener, EventTime eventTime) {
  }

  /**
   * loadTimeMs and bytesLoaded arrive as separate int and long values. No rate is computed from
   * them.
   */
  public static void notifyBandwidthSample(final PlaybackEventListener listener, EventTime eventTime, int loadTimeMs, long bytesLoaded) {
  }

  public static void notifyShuffleChanged(final PlaybackEventListener listener, EventTime eventTime, boolean shuffleModeEnabled) {
  }

  public static void notifyLoadingChanged(final PlaybackEventListener listener, EventTime eventTime, boolean isLoading) {
  }

  /**
   * The load started, completed and canceled methods share the same LoadEventInfo and
   * MediaLoadData parameters, so a caller can pass one pair through all three stages.
   */
  public static void notifyLoadStarted(final PlaybackEventListener listener, EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
  }

  public static void notifyLoadCompleted(final PlaybackEventListener listener, EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
  }

  public static void notifyLoadCanceled(final PlaybackEventListener listener, EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
  }

  @Deprecated
  public static void notifyIsPlayingChangedLegacy(final PlaybackEventListener listener, EventTime eventTime, boolean isPlaying) {
  }

  /**
   * reason is a plain int. No values are checked or named in this class.
   */
  public static void notifyMediaItemTransition(final PlaybackEventListener listener, EventTime eventTime,  MediaItem mediaItem, int reason) {
  }

  public static void notifyPlaybackParameters(final PlaybackEventListener listener, EventTime eventTime, PlaybackParameters playbackParameters) {
  }

  /**
   * The selection result is typed Metadata here, the same type that notifyMetadata receives.
   */
  public static void notifyTrackSelection(final PlaybackEventListener listener, EventTime eventTime, Metadata result) {
  }

  /**
   * Takes a reason where the Legacy form further down takes a playbackState int in the same
   * position. Both are plain ints, so swapping the calls still compiles.
   */
  public static void notifyPlayWhenReadyChanged(final PlaybackEventListener listener, EventTime eventTime, boolean playWhenReady, int reason) {
  }

  public static void notifyMetadata(final PlaybackEventListener listener, EventTime eventTime, Metadata metadata) {
  }

  public static void notifyPlaybackSuppression(final PlaybackEventListener listener, EventTime eventTime, int reason) {
  }

  public static void notifyRepeatMode(final PlaybackEventListener listener, EventTime eventTime, int repeatMode) {
  }

  public static void notifyPlayerError(final PlaybackEventListener listener, EventTime eventTime, PlaybackException error) {
  }

  public static void notifyPlayerReleased(final PlaybackEventListener listener, EventTime eventTime) {
  }

  @Deprecated
  public static void notifyPlayWhenReadyChangedLegacy(final PlaybackEventListener listener, EventTime eventTime, boolean playWhenReady, int playbackState) {
  }

  /**
   * Only the playback state is passed here, whereas notifyPlayerStateChanged takes the state
   * together with playWhenReady.
   */
  @Deprecated
  public static void notifyPlaybackStateLegacy(final PlaybackEventListener listener, EventTime eventTime, int playbackState) {
  }

  /**
   * output is typed Object, so any surface or view reference compiles here.
   */
  public static void notifyRenderedFirstFrame(final PlaybackEventListener listener, EventTime eventTime, Object output, long renderTimeMs) {
  }

  public static void notifyDroppedFrames(final PlaybackEventListener listener, EventTime eventTime, int droppedFrames) {
  }

  @Deprecated
  public static void notifySeekStartedLegacy(final PlaybackEventListener listener, EventTime eventTime) {
  }

  @Deprecated
  public static void notifySeekEndedLegacy(final PlaybackEventListener listener, EventTime eventTime) {
  }

  /**
   * Audio and video enablement are separate methods, each taking a single boolean.
   * notifyVideoDisabledLegacy takes none.
   */
  public static void notifyAudioEnabled(final PlaybackEventListener listener, EventTime eventTime, boolean enabled) {
  }

  public static void notifyVideoEnabled(final PlaybackEventListener listener, EventTime eventTime, boolean enabled) {
  }

  /**
   * The current form passes only width and height. notifyVideoSizeChangedLegacy adds
   * rotationDegrees and pixelRatio.
   */
  public static void notifyVideoSizeChanged(final PlaybackEventListener listener, EventTime eventTime, int width, int height) {
  }

  public static void notifyAudioSinkError(final PlaybackEventListener listener, EventTime eventTime, Exception error) {
  }

  public static void notifyDeviceChanged(final PlaybackEventListener listener, EventTime eventTime, int state) {
  }

  /**
   * Differs from notifyDecoderInitialized only in lacking initializedTimestampMs. Both longs sit
   * next to each other there, so their order must be kept when switching forms.
   */
  @Deprecated
  public static void notifyDecoderInitializedLegacy(final PlaybackEventListener listener, EventTime eventTime, String decoderName, long initializationDurationMs) {
  }

  /**
   * Takes a CueGroup, while notifyCuesLegacy takes a raw List with no element type.
   */
  public static void notifyCues(final PlaybackEventListener listener, EventTime eventTime,  CueGroup cueGroup) {
  }

  public static void notifyDecoderInitialized(final PlaybackEventListener listener, EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
  }

  /**
   * Takes a Tracks value, the same type that notifyTracksChanged receives.
   */
  public static void notifyVideoDecoderFormatChanged(final PlaybackEventListener listener, EventTime eventTime, Tracks trackGroups) {
  }

  public static void notifyDecoderReleased(final PlaybackEventListener listener, EventTime eventTime, String decoderName) {
  }

  public static void notifyVideoCodecError(final PlaybackEventListener listener, EventTime eventTime, Exception error) {
  }

  public static void notifyAudioInputFormat(final PlaybackEventListener listener, EventTime eventTime, Format format) {
  }

  @Deprecated
  public static void notifyAudioDecoderInitializedLegacy(final PlaybackEventListener listener, EventTime eventTime, String decoderName, long initializationDurationMs) {
  }

  public static void notifyVideoInputFormat(final PlaybackEventListener listener, EventTime eventTime, Format format) {
  }

  public static void notifyAudioDecoderInitialized(final PlaybackEventListener listener, EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
  }

  @Deprecated
  public static void notifyVideoDecoderInitializedLegacy(final PlaybackEventListener listener, EventTime eventTime, Format format) {
  }

  public static void notifyAudioDecoderReleased(final PlaybackEventListener listener, EventTime eventTime, String decoderName) {
  }

  /**
   * key carries a DecoderReuseEvaluation alongside the new Format. The audio variant further down
   * has the same shape.
   */
  public static void notifyDecoderInputFormatChanged(final PlaybackEventListener listener, EventTime eventTime, Format format,  DecoderReuseEvaluation key) {
  }

  public static void notifyAudioInputFormatChanged(final PlaybackEventListener listener, EventTime eventTime, Format format) {
  }

  /**
   * Unlike notifyDroppedFrames, which takes an int, this one counts frames in a long.
   */
  public static void notifyDroppedVideoFrames(final PlaybackEventListener listener, EventTime eventTime, long frameCount) {
  }

  public static void notifyAudioSinkUnderrun(final PlaybackEventListener listener, EventTime eventTime, long durationMs, int count) {
  }

  public static void notifyAudioCodecError(final PlaybackEventListener listener, EventTime eventTime, Exception error) {
  }

  @Deprecated
  public static void notifyAudioDecoderInputFormatLegacy(final PlaybackEventListener listener, EventTime eventTime, Format format) {
  }

  public static void notifyVideoFrameProcessingOffset(final PlaybackEventListener listener, EventTime eventTime, int count, long offsetUs, long totalOffsetUs) {
  }

  public static void notifyAudioDecoderInputFormatChanged(final PlaybackEventListener listener, EventTime eventTime, Format format,  DecoderReuseEvaluation key) {
  }

  public static void notifyTracksChanged(final PlaybackEventListener listener, EventTime eventTime, Tracks tracks) {
  }

  @Deprecated
  public static void notifyVideoSizeChangedLegacy(final PlaybackEventListener listener, EventTime eventTime, int width, int height, int rotationDegrees, float pixelRatio) {
  }

  /**
   * items is a CueGroup, the same type that notifyCues receives.
   */
  public static void notifyVideoSurfaceChanged(final PlaybackEventListener listener, EventTime eventTime,  CueGroup items) {
  }

  /**
   * volume is a float with no range check, since nothing reads it.
   */
  public static void notifyVolumeChanged(final PlaybackEventListener listener, EventTime eventTime, float volume) {
  }

  @Deprecated
  public static void notifyCuesLegacy(final PlaybackEventListener listener, EventTime eventTime, List cues) {
  }

  /**
   * notifyAudioTrackInitializedLegacy, notifyVideoTrackLegacy and notifyDecoderInputFormatLegacy
   * all take a track type int followed by a Format.
   */
  @Deprecated
  public static void notifyAudioTrackInitializedLegacy(final PlaybackEventListener listener, EventTime eventTime, int trackType, Format format) {
  }

  @Deprecated
  public static void notifyVideoTrackLegacy(final PlaybackEventListener listener, EventTime eventTime, int trackType, Format format) {
  }

  /**
   * Carries the track type int ahead of the decoder name, which the non-indexed
   * notifyDecoderInitializedLegacy omits.
   */
  @Deprecated
  public static void notifyDecoderInitializedWithIndexLegacy(final PlaybackEventListener listener, EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
  }

  @Deprecated
  public static void notifyDecoderInputFormatLegacy(final PlaybackEventListener listener, EventTime eventTime, int trackType, Format format) {
  }

  public static void notifyMediaMetadata(final PlaybackEventListener listener, EventTime eventTime, MediaMetadata mediaMetadata) {
  }

  /**
   * Arguments come as state then playWhenReady, the reverse of notifyPlayWhenReadyChangedLegacy,
   * which takes playWhenReady before playbackState.
   */
  public static void notifyPlayerStateChanged(final PlaybackEventListener listener, EventTime eventTime, int playbackState, boolean playWhenReady) {
  }

  /**
   * notifySeekStarted and notifySeekProcessed are the current seek methods.
   * notifySeekStartedLegacy and notifySeekEndedLegacy are the deprecated forms.
   */
  public static void notifySeekStarted(final PlaybackEventListener listener, EventTime eventTime) {
  }

  public static void notifySeekProcessed(final PlaybackEventListener listener, EventTime eventTime) {
  }

  public static void notifyAvailableCommandsChanged(final PlaybackEventListener listener, EventTime eventTime) {
  }

  @Deprecated
  public static void notifyVideoDisabledLegacy(final PlaybackEventListener listener, EventTime eventTime) {
  }

  public static void notifySurfaceSizeChanged(final PlaybackEventListener listener, EventTime eventTime, int size) {
  }

  /**
   * Audio sink, audio codec, video codec and video sink errors each take a plain Exception, while
   * notifyPlayerError takes a PlaybackException.
   */
  public static void notifyVideoSinkError(final PlaybackEventListener listener, EventTime eventTime, Exception error) {
  }
}
