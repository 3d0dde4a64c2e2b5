package unnamed;

import androidx.media3.common.Timeline;

import androidx.media3.exoplayer.ExoPlaybackException;

import com.google.common.collect.ImmutableList;

import java.util.List;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

/**
 * Information about an ongoing playback.
 */
public final class PlaybackInfo {

  /**
   * Placeholder media period id used by {@link #createDummy}.
   */
  public static final MediaSource.MediaPeriodId DUMMY_MEDIA_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());

  /**
   * The current timeline.
   */
  public final Timeline timeline;

  /**
   * The id of the currently playing media period.
   */
  public final MediaSource.MediaPeriodId periodId;

  /**
   * The requested content position at which the {@link #periodId} is playing, in microseconds.
   */
  public final long requestedContentPositionUs;

  /**
   * The position at which the {@link #periodId} is playing, in microseconds.
   */
  public final long positionUs;

  /**
   * The playback state.
   */
  public final int playbackState;

  /**
   * The error that caused playback to fail, or {@code null}.
   */
  public final ExoPlaybackException playbackError;

  /**
   * Whether the player is currently loading.
   */
  public final boolean isLoading;

  /**
   * The currently available track groups.
   */
  public final TrackGroupArray trackGroups;

  /**
   * The result of the current track selection.
   */
  public final TrackSelectorResult trackSelectorResult;

  /**
   * The metadata for the currently selected tracks.
   */
  public final List<Metadata> staticMetadata;

  /**
   * The id of the currently loading media period.
   */
  public final MediaSource.MediaPeriodId loadingMediaPeriodId;

  /**
   * Whether the player should be playing when ready.
   */
  public final boolean playWhenReady;

  /**
   * The playback suppression reason.
   */
  public final int playbackSuppressionReason;

  /**
   * The playback parameters.
   */
  public final PlaybackParameters playbackParameters;

  /**
   * The buffered position in microseconds.
   */
  public volatile long bufferedPositionUs;

  /**
   * The total buffered duration in microseconds.
   */
  public volatile long totalBufferedDurationUs;

  /**
   * The content buffered position in microseconds.
   */
  public volatile long contentBufferedPositionUs;

  /**
   * Whether the player is sleeping for offload.
   */
  public final boolean sleepingForOffload;

  /**
   * Stores every argument as given, with no null or range checks. The copy methods below pass all
   * eighteen arguments by position, so the long and boolean parameters must keep this order or
   * values get silently swapped.
   */
  public PlaybackInfo(Timeline timeline, MediaSource.MediaPeriodId periodId, long requestedContentPositionUs, long positionUs, int playbackState, ExoPlaybackException playbackError, boolean isLoading, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List<Metadata> staticMetadata, MediaSource.MediaPeriodId loadingMediaPeriodId, boolean playWhenReady, int playbackSuppressionReason, PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long contentBufferedPositionUs, boolean sleepingForOffload) {
    this.timeline = timeline;
    this.periodId = periodId;
    this.requestedContentPositionUs = requestedContentPositionUs;
    this.positionUs = positionUs;
    this.playbackState = playbackState;
    this.playbackError = playbackError;
    this.isLoading = isLoading;
    this.trackGroups = trackGroups;
    this.trackSelectorResult = trackSelectorResult;
    this.staticMetadata = staticMetadata;
    this.loadingMediaPeriodId = loadingMediaPeriodId;
    this.playWhenReady = playWhenReady;
    this.playbackSuppressionReason = playbackSuppressionReason;
    this.playbackParameters = playbackParameters;
    // The three buffering values are the only fields that can change after construction. They are
    // volatile, so a thread reading them sees the latest write without locking.
    this.bufferedPositionUs = bufferedPositionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.contentBufferedPositionUs = contentBufferedPositionUs;
    this.sleepingForOffload = sleepingForOffload;
  }

  /**
   * Creates a placeholder playback info with an empty timeline.
   *
   * @param emptyTrackSelectorResult The track selector result to use.
   * @return A placeholder playback info.
   */
  public static PlaybackInfo createDummy(TrackSelectorResult emptyTrackSelectorResult) {
    // The same placeholder id is used for both the playing and the loading period. The requested
    // content position is Long.MIN_VALUE + 1, while the position and all buffered values start at
    // zero.
    return new PlaybackInfo(Timeline.EMPTY, DUMMY_MEDIA_PERIOD_ID,
            /* requestedContentPositionUs= */
            -9223372036854775807L,
            /* positionUs= */
            0, 1,
            /* playbackError= */
            null, false, TrackGroupArray.EMPTY, emptyTrackSelectorResult, ImmutableList.of(), DUMMY_MEDIA_PERIOD_ID, false, 0, PlaybackParameters.DEFAULT,
            /* bufferedPositionUs= */
            0,
            /* totalBufferedDurationUs= */
            0,
            /* contentBufferedPositionUs= */
            0,
            /* sleepingForOffload= */
            false);
  }

  /**
   * Returns the placeholder period id.
   */
  public static MediaSource.MediaPeriodId getDummyPeriodId() {
    // Always returns the same instance that every placeholder playback info uses.
    return DUMMY_MEDIA_PERIOD_ID;
  }

  /**
   * Returns a copy of this instance with loading set to the specified {@code isLoading}.
   */
  public PlaybackInfo copyWithIsLoading(boolean isLoading) {
    // Each copy reads the volatile buffering fields once, at copy time. Later updates to this
    // instance do not reach the copy.
    return new PlaybackInfo(timeline, periodId, requestedContentPositionUs, positionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, contentBufferedPositionUs, sleepingForOffload);
  }

  /**
   * Returns a copy of this instance with loadingMediaPeriodId set to the specified {@code loadingMediaPeriodId}.
   */
  public PlaybackInfo copyWithLoadingMediaPeriodId(MediaSource.MediaPeriodId loadingMediaPeriodId) {
    // The playing periodId stays as it is, so the loading and playing ids may now differ.
    return new PlaybackInfo(timeline, periodId, requestedContentPositionUs, positionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, contentBufferedPositionUs, sleepingForOffload);
  }

  /**
   * Returns a copy of this instance with updated period positions.
   *
   * @param periodId                      See {@link #periodId}.
   * @param contentBufferedPositionUs     See {@link #contentBufferedPositionUs}.
   * @param requestedContentPositionUs    See {@link #requestedContentPositionUs}.
   * @param positionUs                    See {@link #positionUs}.
   * @param totalBufferedDurationUs       See {@link #totalBufferedDurationUs}.
   * @param trackGroups                   See {@link #trackGroups}.
   * @param trackSelectorResult           See {@link #trackSelectorResult}.
   * @param staticMetadata                See {@link #staticMetadata}.
   */
  public PlaybackInfo copyWithNewPositions(MediaSource.MediaPeriodId periodId, long contentBufferedPositionUs, long requestedContentPositionUs, long positionUs, long totalBufferedDurationUs, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List<Metadata> staticMetadata) {
    // Only bufferedPositionUs is carried over from this instance, while the other two buffering
    // values come from the arguments. The loading period id is also kept, so it need not match the
    // new periodId.
    return new PlaybackInfo(timeline, periodId, requestedContentPositionUs, positionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, contentBufferedPositionUs, sleepingForOffload);
  }

  /**
   * Returns a copy of this instance with playWhenReady and playbackSuppressionReason set to the
   * specified values.
   */
  public PlaybackInfo copyWithPlayWhenReady(boolean playWhenReady, int playbackSuppressionReason) {
    // The suppression reason is always replaced together with playWhenReady and is never kept from
    // this instance.
    return new PlaybackInfo(timeline, periodId, requestedContentPositionUs, positionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, contentBufferedPositionUs, sleepingForOffload);
  }

  /**
   * Returns a copy of this instance with playbackError set to the specified {@code playbackError}.
   */
  public PlaybackInfo copyWithPlaybackError(ExoPlaybackException playbackError) {
    // Passing null clears the stored error.
    return new PlaybackInfo(timeline, periodId, requestedContentPositionUs, positionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, contentBufferedPositionUs, sleepingForOffload);
  }

  /**
   * Returns a copy of this instance with playbackParameters set to the specified {@code playbackParameters}.
   */
  public PlaybackInfo copyWithPlaybackParameters(PlaybackParameters playbackParameters) {
    return new PlaybackInfo(timeline, periodId, requestedContentPositionUs, positionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, contentBufferedPositionUs, sleepingForOffload);
  }

  /**
   * Returns a copy of this instance with playbackState set to the specified {@code state}.
   */
  public PlaybackInfo copyWithPlaybackState(int state) {
    // Every other field is kept, including any stored playback error.
    return new PlaybackInfo(timeline, periodId, requestedContentPositionUs, positionUs, state, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, contentBufferedPositionUs, sleepingForOffload);
  }

  /**
   * Returns a copy of this instance with sleepingForOffload set to the specified {@code sleepingForOffload}.
   */
  public PlaybackInfo copyWithSleepingForOffload(boolean sleepingForOffload) {
    return new PlaybackInfo(timeline, periodId, requestedContentPositionUs, positionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, contentBufferedPositionUs, sleepingForOffload);
  }

  /**
   * Returns a copy of this instance with timeline set to the specified {@code timeline}.
   */
  public PlaybackInfo copyWithTimeline(Timeline timeline) {
    // Positions and period ids are kept unchanged. Nothing here checks that they still exist in
    // the new timeline.
    return new PlaybackInfo(timeline, periodId, requestedContentPositionUs, positionUs, playbackState, playbackError, isLoading, trackGroups, trackSelectorResult, staticMetadata, loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, contentBufferedPositionUs, sleepingForOffload);
  }
}
