/*
 * Declares the contract for a playable media source. A MediaSourceFactory builds one from a
 * MediaItem, and a caller prepares it with a SourceInfoListener that receives Timeline updates.
 * The caller then creates and releases MediaPeriods keyed by MediaPeriodId. Event and DRM
 * listeners are added together with a Handler and are removed by passing the listener alone.
 * prepareSource, enableSource, disableSource and releaseSource each take the SourceInfoListener.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import android.os.Handler;

import java.io.IOException;

public interface MediaSource {

    /**
     * Adds no state to MediaPeriodKey; each constructor forwards its arguments unchanged to the
     * matching superclass constructor.
     */
    final class MediaPeriodId extends MediaPeriodKey {
        public MediaPeriodId(Object obj) {
            super(obj);
        }

        public MediaPeriodId(Object obj, long j, int i) {
            super(obj, j, i);
        }

        public MediaPeriodId(Object obj, long j) {
            super(obj, j);
        }

        public MediaPeriodId(MediaPeriodKey mediaPeriodKey) {
            super(mediaPeriodKey);
        }

        public MediaPeriodId(Object obj, int i, int i2, long j) {
            super(obj, i, i2, j);
        }

        /**
         * Rewraps the superclass result so callers keep a MediaPeriodId and not a plain
         * MediaPeriodKey.
         */
        public MediaPeriodId withPeriodUid(Object obj) {
            return new MediaPeriodId(super.withPeriodUid(obj));
        }
    }

    interface MediaSourceFactory {
        MediaSource createMediaSource(MediaItem mediaItem);

        /**
         * Each setter returns a MediaSourceFactory, so the declared types allow chained calls
         * ending in createMediaSource.
         */
        MediaSourceFactory setDrmSessionManagerProvider(TransformerFactory transformerFactory);

        MediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorPolicy);
    }

    interface SourceInfoListener {
        void onSourceInfoRefreshed(MediaSource mediaSource, Timeline timeline2);
    }

    void addDrmEventListener(Handler handler, DrmSessionEventListener drmEventListener);

    void addEventListener(Handler handler, MediaSourceEventListener mediaSourceEventListener);

    /**
     * Takes the period id, the Allocator that periods draw buffers from, and a long argument. Each
     * returned period is later handed back through releasePeriod.
     */
    MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator bufferPool, long j);

    void disableSource(SourceInfoListener sourceInfoListener);

    void enableSource(SourceInfoListener sourceInfoListener);

    MediaItem getMediaItem();

    Timeline getTimeline();

    boolean isSingleWindow();

    void maybeThrowSourceInfoRefreshError() throws IOException;

    /**
     * Takes the same SourceInfoListener type that enableSource, disableSource and releaseSource
     * take, plus a PlayerId.
     */
    void prepareSource(SourceInfoListener sourceInfoListener, ViewEventListener viewEventListener, PlayerId playerHandle);

    void releasePeriod(MediaPeriod sourcePeriod);

    void releaseSource(SourceInfoListener sourceInfoListener);

    void removeDrmEventListener(DrmSessionEventListener drmEventListener);

    void removeEventListener(MediaSourceEventListener mediaSourceEventListener);
}
