/*
 * Builds everything a subtitle source needs once, in the constructor, and then serves it
 * unchanged. The Factory holds the request builder, DRM manager, cache key and tag, and
 * createMediaSource hands them to the constructor together with the subtitle and a duration. The
 * constructor derives a MediaItem keyed by the subtitle URI, a Format from the subtitle's fields,
 * the request for that URI and a single-period timeline. prepareSourceInternal records the
 * transfer listener and publishes the timeline. After that, createPeriod gives each new
 * SampleMediaPeriod the prebuilt pieces, and releasePeriod releases the period.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * Provides one period that loads a single subtitle sample from its {@link Uri}.
 */
public final class ProgressiveMediaSource extends BaseMediaSource {

    /** Factory for creating {@link ProgressiveMediaSource}s. */
    public static final class Factory {

        public final Request.Builder dataSourceFactory;
        /**
         * Used as the Format id only when the subtitle has no id of its own; it stays null unless
         * a caller sets it.
         */
        public String customCacheKey;
        public Object tag;
        public DrmSessionManager drmSessionManager;
        /**
         * Starts true and reaches the constructor as its isStatic argument, then each
         * SampleMediaPeriod.
         */
        public boolean drmEnabled;


        /**
         * Creates a new factory for {@link ProgressiveMediaSource}s.
         *
         * @param dataSourceFactory A factory to read the media.
         */
        public Factory(Request.Builder dataSourceFactory) {
            this.dataSourceFactory = Preconditions2.checkNotNull(dataSourceFactory);
            drmSessionManager = new DefaultDrmSessionManager();
            drmEnabled = true;
        }


        /**
         * Sets the {@link DrmSessionManager} to use; {@code null} restores the default one.
         *
         * @param drmSessionManager The {@link DrmSessionManager}.
         * @return This factory, for convenience.
         */
        @CanIgnoreReturnValue
        public Factory setDrmSessionManager(DrmSessionManager drmSessionManager) {
            this.drmSessionManager = drmSessionManager != null ? drmSessionManager : new DefaultDrmSessionManager();
            return this;
        }


        /**
         * Returns a new {@link ProgressiveMediaSource} using the current parameters.
         *
         * @param subtitle The subtitle to load.
         * @param durationUs The duration of the media.
         * @return The newly created {@link ProgressiveMediaSource}.
         */
        public ProgressiveMediaSource createMediaSource(MediaItem.Subtitle subtitle, long durationUs) {

            // Each call reads the factory's current fields, so reassigning them later does not
            // change sources already created.
            return new ProgressiveMediaSource(customCacheKey, subtitle, dataSourceFactory, durationUs, drmSessionManager, drmEnabled, tag);
        }


    }

    public final Format format;
    public final Request.Builder dataSourceFactory;
    public final long durationUs;
    public final DrmSessionManager drmSessionManager;
    public final Response dataSpec;
    public final boolean isStatic;
    public final Timeline timeline;
    public final MediaItem mediaItem;
    @Nullable public ViewEventListener mediaTransferListener;

    public ProgressiveMediaSource(String customCacheKey, MediaItem.Subtitle subtitle, Request.Builder dataSourceFactory, long durationUs, DrmSessionManager drmSessionManager, boolean isStatic, Object tag) {
        this.dataSourceFactory = dataSourceFactory;
        this.durationUs = durationUs;
        this.drmSessionManager = drmSessionManager;
        this.isStatic = isStatic;
        // The media item carries an empty URI and uses the subtitle URI as its media id; the
        // subtitle itself travels in the subtitle list.
        this.mediaItem = new MediaItem.Builder().setUri(Uri.EMPTY).setMediaId(subtitle.uri.toString())
                .setSubtitles(ImmutableList.of(subtitle))
                .setTag(tag)
                .build();

        // A subtitle without a MIME type gets "text/x-unknown" through firstNonNull.
        Format.Builder formatBuilder = new Format.Builder().setSampleMimeType(MoreObjects.firstNonNull(subtitle.mimeType, "text/x-unknown"))
                .setLanguage(subtitle.language);
        formatBuilder.setSelectionFlags(subtitle.selectionFlags);
        formatBuilder.setRoleFlags(subtitle.roleFlags);
        formatBuilder.setLabel(subtitle.label);
        String id = subtitle.id;
        // The subtitle's own id wins, and the factory's custom cache key is the fallback, so the
        // id is null when both are null.
        formatBuilder.setId(id == null ? customCacheKey : id);

        this.format = formatBuilder.build();

        dataSpec = new Response.Builder().setUri(subtitle.uri).setFlags(1).build();
        // Built once here, so every prepare publishes this same timeline with the duration given
        // to the factory.
        timeline = new SinglePeriodTimeline(durationUs,  true, false, false, null, mediaItem);


    }

    @Override
    public void prepareSourceInternal(@Nullable ViewEventListener mediaTransferListener) {
        // createPeriod reads this field, so a period created before prepare is given a null
        // listener.
        this.mediaTransferListener = mediaTransferListener;
        refreshSourceInfo(timeline);
    }

    @Override
    public void releaseSourceInternal() {
        // Do nothing.
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() {
        // Do nothing.
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        // Every period shares the same request, format and DRM manager; only the event dispatcher
        // is made per period id.
        return new SampleMediaPeriod(
                dataSpec,
                dataSourceFactory,
                mediaTransferListener,
                format,
                durationUs,
                drmSessionManager,
                createEventDispatcher(id),
                isStatic);
    }

    /**
     * The cast requires a period made by createPeriod; any other MediaPeriod throws
     * ClassCastException.
     */
    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        ((SampleMediaPeriod) mediaPeriod).release();
    }
}
