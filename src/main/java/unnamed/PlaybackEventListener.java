/*
 * Declares the callbacks a player sends for playback, loading, decoder, DRM, audio and video
 * events. Each callback gets an EventTime snapshot recording when the event happened and which
 * timeline, window, media period and position it belongs to. onEvents delivers events in groups
 * through an EventSet, which pairs the group's event ids with each event's EventTime. Every method
 * is abstract, so an implementer must supply all of them, including the deprecated overloads kept
 * beside their richer replacements.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.common.PlaybackException;

import com.google.common.base.Objects;

import java.io.IOException;
import java.util.List;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;

public interface PlaybackEventListener {

    /**
     * Immutable value describing where an event belongs. The first timeline, window, period and
     * position group belongs to the event itself. The last* group is a second group of the same
     * kind, and the buffered duration is recorded with both.
     */
    final class EventTime {
        public final long realtimeMs;

        public final Timeline timeline;

        public final int windowIndex;

        public final MediaSource.MediaPeriodId mediaPeriodId;

        /**
         * Pairs with windowIndex and mediaPeriodId. A null mediaPeriodId is allowed, and equals
         * and hashCode both accept it.
         */
        public final long eventPlaybackPositionMs;
        public final Timeline lastTimeline;
        public final int lastWindowIndex;

        public final MediaSource.MediaPeriodId lastMediaPeriodId;

        public final long lastPlaybackPositionMs;

        public final long totalBufferedDurationMs;

        public EventTime(
            long realtimeMs,
            Timeline timeline,
            int windowIndex,
            MediaSource.MediaPeriodId mediaPeriodId,
            long eventPlaybackPositionMs,
            Timeline lastTimeline,
            int lastWindowIndex,
            MediaSource.MediaPeriodId lastMediaPeriodId,
            long lastPlaybackPositionMs,
            long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPlaybackPositionMs = eventPlaybackPositionMs;
            this.lastTimeline = lastTimeline;
            this.lastWindowIndex = lastWindowIndex;
            this.lastMediaPeriodId = lastMediaPeriodId;
            this.lastPlaybackPositionMs = lastPlaybackPositionMs;
            this.totalBufferedDurationMs = totalBufferedDurationMs;
        }

        /**
         * Compares the primitive fields first, then the object fields through Objects.equal, which
         * treats two nulls as equal. Because the class is final, the getClass check only admits
         * other EventTime instances.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            EventTime eventTime = (EventTime) o;
            return realtimeMs == eventTime.realtimeMs
                && windowIndex == eventTime.windowIndex
                && eventPlaybackPositionMs == eventTime.eventPlaybackPositionMs
                && lastWindowIndex == eventTime.lastWindowIndex
                && lastPlaybackPositionMs == eventTime.lastPlaybackPositionMs
                && totalBufferedDurationMs == eventTime.totalBufferedDurationMs
                && Objects.equal(timeline, eventTime.timeline)
                && Objects.equal(mediaPeriodId, eventTime.mediaPeriodId)
                && Objects.equal(lastTimeline, eventTime.lastTimeline)
                && Objects.equal(lastMediaPeriodId, eventTime.lastMediaPeriodId);
        }

        /**
         * Hashes exactly the ten fields equals compares, so equal snapshots hash alike. A field
         * added to one method has to be added to the other.
         */
        @Override
        public int hashCode() {
            return Objects.hashCode(
                realtimeMs,
                timeline,
                windowIndex,
                mediaPeriodId,
                eventPlaybackPositionMs,
                lastTimeline,
                lastWindowIndex,
                lastMediaPeriodId,
                lastPlaybackPositionMs,
                totalBufferedDurationMs);
        }
    }

    /**
     * Maps each event id in the FlagSet to its EventTime, keeping its own map so that the caller's
     * array can be reused afterwards.
     */
    final class EventSet {
        public final FlagSet flags;
        public final SparseArray<EventTime> eventTimes;

        /**
         * Every id in flags must have an entry in eventTimes, or checkNotNull throws here. Entries
         * for ids not in flags are dropped, and later changes to the caller's array do not reach
         * this set.
         */
        public EventSet(FlagSet flags, SparseArray<EventTime> eventTimes) {
            this.flags = flags;
            // Keeps its own copy holding only the events present in the flags.
            SparseArray<EventTime> eventTimesCopy = new SparseArray<>(flags.size());
            for (int i = 0; i < flags.size(); i++) {
                int event = flags.get(i);
                eventTimesCopy.append(event, Assertions.checkNotNull(eventTimes.get(event)));
            }
            this.eventTimes = eventTimesCopy;
        }

        /**
         * Answers from flags alone. Since the copy holds exactly the flagged ids, contains(event)
         * being true means getEventTime(event) will succeed.
         */
        public boolean contains(int event) {
            return flags.contains(event);
        }

        /**
         * index runs from 0 to size() - 1 and selects a position in the flags, not an event id.
         * The returned id is what getEventTime expects.
         */
        public int getEventAt(int index) {
            return flags.get(index);
        }

        public int size() {
            return flags.size();
        }

        /**
         * Throws for an id outside this set, so callers check contains first when an event may be
         * absent.
         */
        public EventTime getEventTime(int event) {
            return Assertions.checkNotNull(eventTimes.get(event));
        }
    }

    void onAudioEnabled(EventTime eventTime, DecoderCounters decoderCounters);

    void onDrmKeysLoaded(EventTime eventTime);

    /**
     * Deprecated generic form taking a track type. onAudioEnabled and onVideoEnabled carry the
     * same counters per track kind.
     */
    @Deprecated
    void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters);

    void onSurfaceSizeChanged(EventTime eventTime, int width, int height);

    /**
     * Carries both the old and the new PositionInfo, unlike the deprecated overload that takes
     * only the reason.
     */
    void onPositionDiscontinuity(
        EventTime eventTime,
        Player.PositionInfo oldPosition,
        Player.PositionInfo newPosition,
        int reason);

    void onPlaybackStateChanged(EventTime eventTime, int state);

    void onAvailableCommandsChanged(EventTime eventTime, Player.Commands availableCommands);

    void onAudioSinkError(EventTime eventTime, Exception audioSinkError);

    void onVideoEnabled(EventTime eventTime, DecoderCounters decoderCounters);

    void onAudioCodecError(EventTime eventTime, Exception audioCodecError);

    void onVolumeChanged(EventTime eventTime, float volume);

    void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled);

    void onRepeatModeChanged(EventTime eventTime, int repeatMode);

    void onLoadError(
        EventTime eventTime,
        LoadEventInfo loadEventInfo,
        MediaLoadData mediaLoadData,
        IOException error,
        boolean wasCanceled);

    void onAudioPositionAdvancing(EventTime eventTime, long playoutStartSystemTimeMs);

    /**
     * bufferSize and bufferSizeMs are given together, one as an int count and one as a long
     * duration, along with the time since the sink was last fed.
     */
    void onAudioUnderrun(
        EventTime eventTime,
        int bufferSize,
        long bufferSizeMs,
        long elapsedSinceLastFeedMs);

    void onAudioInputFormatChanged(
        EventTime eventTime,
        Format format,
        DecoderReuseEvaluation decoderReuseEvaluation);

    /**
     * Deprecated three-argument form. The four-argument overload adds initializedTimestampMs.
     */
    @Deprecated
    void onAudioDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs);

    void onMetadata(EventTime eventTime, Metadata metadata);

    void onAudioDecoderReleased(EventTime eventTime, String decoderName);

    void onVideoDecoderReleased(EventTime eventTime, String decoderName);

    void onAudioSessionIdChanged(EventTime eventTime, int audioSessionId);

    void onDrmKeysRestored(EventTime eventTime);

    /**
     * Deprecated unpacked form. The overload taking a VideoSize delivers the same values as one
     * object.
     */
    @Deprecated
    void onVideoSizeChanged(
        EventTime eventTime,
        int width,
        int height,
        int unappliedRotationDegrees,
        float pixelWidthHeightRatio);

    /**
     * Deprecated. onIsLoadingChanged takes the same arguments.
     */
    @Deprecated
    void onLoadingChanged(EventTime eventTime, boolean isLoading);

    void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs);

    void onRenderedFirstFrame(EventTime eventTime, Object output, long renderTimeMs);

    @Deprecated
    void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters);

    void onIsLoadingChanged(EventTime eventTime, boolean isLoading);

    @Deprecated
    void onSeekStarted(EventTime eventTime);

    void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onDeviceVolumeChanged(EventTime eventTime, int volume, boolean muted);

    /**
     * Deprecated combined callback. onPlayWhenReadyChanged and onPlaybackStateChanged report the
     * two values separately, and the first adds a reason.
     */
    @Deprecated
    void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState);

    void onIsPlayingChanged(EventTime eventTime, boolean isPlaying);

    void onPlayerError(EventTime eventTime, PlaybackException error);

    void onCues(EventTime eventTime, CueGroup cueGroup);

    @Deprecated
    void onVideoDecoderInitialized(EventTime eventTime, String decoderName, long initializationDurationMs);

    /**
     * Deprecated list form. The overload taking a CueGroup replaces it.
     */
    @Deprecated
    void onCues(EventTime eventTime, List<Cue> cues);

    @Deprecated
    void onSeekProcessed(EventTime eventTime);

    /**
     * Deprecated generic form with a track type. The audio and video decoder-initialized callbacks
     * split it per track kind.
     */
    @Deprecated
    void onDecoderInitialized(
        EventTime eventTime,
        int trackType,
        String decoderName,
        long initializationDurationMs);

    void onDrmKeysRemoved(EventTime eventTime);

    void onSkipSilenceEnabledChanged(EventTime eventTime, boolean skipSilenceEnabled);

    void onTracksChanged(EventTime eventTime, Tracks tracks);

    void onPlayerErrorChanged(EventTime eventTime, PlaybackException error);

    @Deprecated
    void onPositionDiscontinuity(EventTime eventTime, int reason);

    void onTimelineChanged(EventTime eventTime, int reason);

    void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int reason);

    void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize);

    /**
     * Deprecated two-argument form. The overload with a DecoderReuseEvaluation adds the decoder
     * reuse decision.
     */
    @Deprecated
    void onAudioInputFormatChanged(EventTime eventTime, Format format);

    void onAudioDecoderInitialized(
        EventTime eventTime,
        String decoderName,
        long initializedTimestampMs,
        long initializationDurationMs);

    void onAudioDisabled(EventTime eventTime, DecoderCounters decoderCounters);

    void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters);

    void onDrmSessionReleased(EventTime eventTime);

    @Deprecated
    void onDrmSessionAcquired(EventTime eventTime);

    /**
     * Reports the totals a bitrate estimate was made from: load time as an int, bytes and the
     * estimate as longs.
     */
    void onBandwidthEstimate(
        EventTime eventTime,
        int totalLoadTimeMs,
        long totalBytesLoaded,
        long bitrateEstimate);

    /**
     * The offset total is in microseconds by its name, summed over frameCount frames. Dividing one
     * by the other gives an average per frame.
     */
    void onVideoFrameProcessingOffset(EventTime eventTime, long totalProcessingOffsetUs, int frameCount);

    void onVideoCodecError(EventTime eventTime, Exception videoCodecError);

    /**
     * Deprecated generic form. onAudioInputFormatChanged and onVideoInputFormatChanged split it
     * per track kind.
     */
    @Deprecated
    void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format);

    @Deprecated
    void onVideoInputFormatChanged(EventTime eventTime, Format format);

    void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData);

    void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    /**
     * The only callback without an EventTime. Each event's time is read from the EventSet with
     * getEventTime, and the Player is passed so that its current state can be queried in the same
     * call.
     */
    void onEvents(Player videoPlayer, EventSet events);

    void onVideoDecoderInitialized(
        EventTime eventTime,
        String decoderName,
        long initializedTimestampMs,
        long initializationDurationMs);

    void onAudioAttributesChanged(EventTime eventTime, AudioAttributes audioAttributes);

    void onTrackSelectionParametersChanged(EventTime eventTime, TrackSelectionParameters trackSelectionParameters);

    void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata);

    void onPlayerReleased(EventTime eventTime);

    void onPlaybackSuppressionReasonChanged(EventTime eventTime, int playbackSuppressionReason);

    void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData);

    void onDrmSessionManagerError(EventTime eventTime, Exception error);

    void onVideoDisabled(EventTime eventTime, DecoderCounters decoderCounters);

    void onVideoInputFormatChanged(
        EventTime eventTime,
        Format format,
        DecoderReuseEvaluation decoderReuseEvaluation);

    void onMediaItemTransition(EventTime eventTime, MediaItem mediaItem, int reason);
}
