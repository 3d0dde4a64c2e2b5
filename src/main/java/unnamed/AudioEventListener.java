/*
 * Declares one listener contract that combines the media3 Player.Listener,
 * MediaSourceEventListener and DrmSessionEventListener with EventRegistry.ProgressListener. It
 * adds callbacks for audio and video decoder setup, enabling, disabling and release, for input
 * format changes, for codec and sink errors, and for rendered or dropped frames. attachPlayer
 * takes the Player and a Looper, and release is the matching teardown call. Implementations get
 * all of these events through one object.
 */
package unnamed;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.util.List;

/** Receives player, decoder and renderer events. */
public interface AudioEventListener extends Player.Listener, MediaSourceEventListener, EventRegistry.ProgressListener, DrmSessionEventListener {
    /**
     * The first argument is a list of media period ids and the second is a single id.
     */
    void onTracksUpdated(List<MediaPeriodId> validInitializationsDTO, MediaPeriodId belongTo);
    void onRenderedFirstFrame();
    void onMetadataChanged(PlaybackEventListener show);
    void onAudioCodecError(Exception ie);
    void onAudioDecoderInitializing(String decoderName);
    void onAudioDecoderInitialized(String decoderName, long likeInitializedAt, long timeLimitMs);
    void onAudioDecoderReleased(String decoderName);
    void onVideoDecoderInitialized(String uri, long positionMs, long reloadTimestampMs);
    void onAudioDisabled(DecoderCounters audioDecoderCounters);
    void onVideoDisabled(DecoderCounters playingAssets);
    void onDroppedFrames(long pixels);
    void onAudioInputFormatChanged(Format loggingFile, DecoderReuseEvaluation byStatus);
    /**
     * The interface sets no order between this call, the event callbacks and release; any such
     * order is left to implementations.
     */
    void attachPlayer(Player pendingConnection, Looper relevantPlugins);
    void onAudioSinkError(Exception ie);
    void onVideoEnabled(DecoderCounters playerId);
    void onAudioUnderrun(int bufferSize, long bttLoggedPlaylistType);
    void onRenderedFrame(Object surface, long renderTimeMs);
    void release();
    void onVideoInputFormatChanged(Format warningsPlot, DecoderReuseEvaluation scoreQuality);
    void onAudioEnabled(DecoderCounters audioDecoderCounters);
    void onVideoCodecError(Exception decoderException);
    void onVideoFrameProcessingOffset(int transitionPx, long offsetLat, long sessionCount);
    void onVideoFrameDropped(long refKont, int schemaFound);
}
