package unnamed;

import androidx.media3.common.Timeline;

import android.os.Handler;

import java.io.IOException;

public interface MediaSource {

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
         * Wraps the base-class copy so the result keeps the MediaPeriodId type.
         */
        public MediaPeriodId withPeriodUid(Object obj) {
            return new MediaPeriodId(super.copyWithPeriodUid(obj));
        }
    }

    interface MediaSourceFactory {
        MediaSource createMediaSource(MediaItem mediaItem);

        MediaSourceFactory setDrmSessionManagerProvider(TransformerFactory transformerFactory);

        MediaSourceFactory setLoadErrorHandlingPolicy(LoadErrorPolicy loadErrorPolicy);
    }

    interface SourceInfoListener {
        void onSourceInfoRefreshed(MediaSource mediaSource, Timeline timeline2);
    }

    /**
     * Listeners are added together with a Handler but removed by the listener alone.
     */
    void addDrmEventListener(Handler handler, DrmEventListener drmEventListener);

    void addEventListener(Handler handler, MediaSourceEventListener mediaSourceEventListener);

    SourcePeriod createPeriod(MediaPeriodId mediaPeriodId, BufferPool bufferPool, long j);

    void disableSource(SourceInfoListener sourceInfoListener);

    void enableSource(SourceInfoListener sourceInfoListener);

    MediaItem getMediaItem();

    Timeline getTimeline();

    boolean isSingleWindow();

    /**
     * The only method here declared to throw a checked IOException, so callers must handle it.
     */
    void maybeThrowSourceInfoRefreshError() throws IOException;

    void prepareSource(SourceInfoListener sourceInfoListener, ViewEventListener viewEventListener, PlayerHandle playerHandle);

    void releasePeriod(SourcePeriod sourcePeriod);

    void releaseSource(SourceInfoListener sourceInfoListener);

    void removeDrmEventListener(DrmEventListener drmEventListener);

    void removeEventListener(MediaSourceEventListener mediaSourceEventListener);
}
