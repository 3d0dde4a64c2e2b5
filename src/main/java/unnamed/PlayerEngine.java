/*
 * Declares a video player engine and the builder that configures one. A caller creates a
 * PlayerBuilder, whose constructors chain down to the longest one. That constructor stores the
 * component suppliers and fills in playback defaults. The caller then adjusts the public fields
 * and calls build once, which hands the builder itself to PlayerEngineImpl. PlayerListener reports
 * changes to an active flag and to an enabled flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Looper;

import androidx.media3.common.PriorityTaskManager;

import com.google.common.base.Function;
import com.google.common.base.Supplier;

public interface PlayerEngine extends VideoPlayer {

    interface PlayerListener {

        void onActiveChanged(boolean isActive);

        void onEnabledChanged(boolean isEnabled);

    }

    /**
     * Fields are public and unchecked, so any value set before build is passed on as is. Fields
     * the constructor does not assign keep Java defaults, for example releaseTimeoutMs 0,
     * handleAudioFocus false and priorityTaskManager null.
     */
    final class PlayerBuilder {

        public final Context appContext;
        public Supplier<RendererFactory> rendererFactorySupplier;
        public Supplier<MediaSourceBase.Factory> mediaSourceFactorySupplier;
        public Supplier<LoadController> loadControlSupplier;
        public Supplier<BandwidthMeter> bandwidthMeterSupplier;
        public Supplier<EventRegistry> analyticsCollectorSupplier;
        public Function<Clock, AudioEventListener> analyticsCollectorFactory;
        public Looper looper;
        public PlayerAttributes seekParameters;
        public long seekBackIncrementMs;
        public long seekForwardIncrementMs;
        public long maxSeekToPreviousMs;
        public boolean pauseAtEndOfMediaItems;
        public PlaybackClock loadControl;
        public PriorityTaskManager priorityTaskManager;
        public Looper playbackLooper;
        public int videoScalingMode;
        public int videoChangeFrameRateStrategy;
        public boolean handleAudioBecomingNoisy;
        public boolean skipSilenceEnabled;
        public boolean handleAudioFocus;
        public long detachSurfaceTimeoutMs;
        public boolean useLazyPreparation;
        public Clock clock;
        public boolean built;
        public SeekParameters trackSelectorParameters;
        public int repeatMode;

        public long releaseTimeoutMs;

        public boolean throwWhenStuckBuffering;

        /**
         * Shortest form: supplies standard renderer and media-source factories, each created from
         * the context when its supplier is called, and then delegates onward.
         */
        public PlayerBuilder(Context context) {
            this(
                    context,
                    () -> new StandardRendererFactory(context),
                    () -> new StandardMediaSourceFactory(context, new StandardExtractorFactory()));
        }

        /**
         * Creates a {@link PlayerEngine} instance with the configured parameters.
         *
         * @throws IllegalStateException If this method has already been called.
         */
        public final PlayerEngine build() {
            // The flag is set before the engine is constructed, so a second call fails even if the
            // first construction threw.
            Intrinsics.checkState(!built);
            built = true;
            // The engine receives this builder and so sees the field values as they stand at this
            // call; the second argument is null.
            return new PlayerEngineImpl(this, null);
        }

        public PlayerBuilder(Context context, Supplier<RendererFactory> renderersFactorySupplier, Supplier<MediaSourceBase.Factory> mediaSourceFactorySupplier) {

            // Fills the remaining components with standard implementations; the event registry
            // comes from EventRegistries.getInstance for this context.
            this(context,
                    renderersFactorySupplier,
                    mediaSourceFactorySupplier, () -> new StandardLoadController(context),
                    StandardBandwidthMeter::new,
                    () -> EventRegistries.getInstance(context), StandardAudioEventListener::new
            );

        }

        public PlayerBuilder(
                Context context,
                Supplier<RendererFactory> rendererFactorySupplier,
                Supplier<MediaSourceBase.Factory> mediaSourceFactorySupplier,
                Supplier<LoadController> loadControlSupplier,
                Supplier<BandwidthMeter> bandwidthMeterSupplier,
                Supplier<EventRegistry> analyticsCollectorSupplier,
                Function<Clock, AudioEventListener> analyticsCollectorFactory) {

            // Only the context is null-checked, so a null supplier or factory is accepted and
            // stored here.
            this.appContext = Intrinsics.checkNotNull(context);
            this.rendererFactorySupplier = rendererFactorySupplier;
            this.mediaSourceFactorySupplier = mediaSourceFactorySupplier;
            this.loadControlSupplier = loadControlSupplier;
            this.bandwidthMeterSupplier = bandwidthMeterSupplier;
            this.analyticsCollectorSupplier = analyticsCollectorSupplier;
            this.analyticsCollectorFactory = analyticsCollectorFactory;
            looper = PlayerUtil.getCurrentOrMainLooper();
            seekParameters = PlayerAttributes.DEFAULT;
            // repeatMode 0, videoScalingMode 1 and videoChangeFrameRateStrategy 0 are stored as
            // plain ints, with no named constants.
            repeatMode = 0;
            videoScalingMode = 1;
            videoChangeFrameRateStrategy = 0;
            useLazyPreparation = true;
            trackSelectorParameters = SeekParameters.DEFAULT;
            // Seek increments are in milliseconds: 5000 ms (5 s) back and 15000 ms (15 s) forward.
            seekBackIncrementMs = 5000;
            seekForwardIncrementMs = 15000;
            loadControl = new StandardPlaybackClock.Builder().build();
            clock = Clock.DEFAULT_CLOCK;
            // maxSeekToPreviousMs defaults to 500 ms and detachSurfaceTimeoutMs to 2000 ms.
            // throwWhenStuckBuffering starts true, while pauseAtEndOfMediaItems,
            // skipSilenceEnabled and handleAudioBecomingNoisy stay false.
            maxSeekToPreviousMs = 500;
            detachSurfaceTimeoutMs = 2000;
            throwWhenStuckBuffering = true;

        }

    }

}
