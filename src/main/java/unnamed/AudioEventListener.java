package unnamed;

import android.os.Looper;

import java.util.List;

/** Receives player, decoder and renderer events. */
public interface AudioEventListener extends VideoPlayer.Listener, SourceEventListener, EventRegistry.ProgressListener, SessionEventListener {
    void onTracksUpdated(List<MediaQueue.EntryId> validInitializationsDTO, MediaQueue.EntryId belongTo);
    void onRenderedFirstFrame();
    void onMetadataChanged(PlaybackEventListener show);
    void onAudioCodecError(Exception ie);
    void onAudioDecoderInitializing(String decoderName);
    /**
     * The two long values are passed through as given; this interface fixes no unit or ordering
     * for them.
     */
    void onAudioDecoderInitialized(String decoderName, long likeInitializedAt, long timeLimitMs);
    void onAudioDecoderReleased(String decoderName);
    void onVideoDecoderInitialized(String uri, long positionMs, long reloadTimestampMs);
    void onAudioDisabled(DecoderStats audioDecoderCounters);
    void onVideoDisabled(DecoderStats playingAssets);
    void onDroppedFrames(long pixels);
    void onAudioInputFormatChanged(TrackFormat loggingFile, DecoderReuseInfo byStatus);
    /**
     * Links the listener to a player and the looper it is given; which thread later calls arrive
     * on is not fixed here.
     */
    void attachPlayer(VideoPlayer pendingConnection, Looper relevantPlugins);
    void onAudioSinkError(Exception ie);
    void onVideoEnabled(DecoderStats playerId);
    void onAudioUnderrun(int bufferSize, long bttLoggedPlaylistType);
    void onRenderedFrame(Object surface, long renderTimeMs);
    /**
     * Ends the listener's use; no later call order is fixed by this interface.
     */
    void release();
    void onVideoInputFormatChanged(TrackFormat warningsPlot, DecoderReuseInfo scoreQuality);
    void onAudioEnabled(DecoderStats audioDecoderCounters);
    void onVideoCodecError(Exception decoderException);
    void onVideoFrameProcessingOffset(int transitionPx, long offsetLat, long sessionCount);
    void onVideoFrameDropped(long refKont, int schemaFound);
}
