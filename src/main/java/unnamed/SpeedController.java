/*
 * Computes a playback speed that steers a live stream's playback offset toward a target.
 * setListener reads the target, minimum and maximum offsets and the speed bounds from a
 * MediaItem.LiveConfiguration, and seekTo overrides the target offset. Both rebuild the target
 * base through updateTargetLiveOffset, which resets the running statistics whenever the base
 * changes. Each getProgress call feeds the live offset minus the buffered duration into a smoothed
 * average and deviation. At most once per minUpdateIntervalMs it then moves the current target and
 * returns a speed clamped to the bounds in force. Throughout, -9223372036854775807L marks an unset
 * time or offset.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;

import com.google.common.primitives.Longs;

/** Controls the playback speed using proportional control to adjust the playback position. */
public final class SpeedController implements PlaybackClock {
    /** A builder for {@link SpeedController} instances. */
    public static final class Builder {

        public float minPlaybackSpeed;
        public float maxPlaybackSpeed;
        public long minUpdateIntervalMs;
        public float proportionalControlFactor;
        public long minOffsetForAdjustmentUs;
        public long adjustmentIntervalUs;
        public float offsetSmoothingWeight;

        /**
         * Starts from the class defaults and converts the two millisecond offsets to microseconds,
         * so 20 ms becomes 20000 us and 500 ms becomes 500000 us. minUpdateIntervalMs stays in
         * milliseconds.
         */
        public Builder() {
            minPlaybackSpeed = MIN_SPEED;
            maxPlaybackSpeed = MAX_SPEED;
            minUpdateIntervalMs = MIN_ADJUSTMENT_INTERVAL_MS;
            proportionalControlFactor = PROPORTIONAL_CONTROL_FACTOR;
            minOffsetForAdjustmentUs = Util.msToUs(MIN_OFFSET_FOR_ADJUSTMENT_MS);
            adjustmentIntervalUs = Util.msToUs(ADJUSTMENT_INTERVAL_MS);
            offsetSmoothingWeight = OFFSET_SMOOTHING_WEIGHT;
        }

        public SpeedController build() {
            return new SpeedController(
                    minPlaybackSpeed,
                    maxPlaybackSpeed,
                    minUpdateIntervalMs,
                    proportionalControlFactor,
                    minOffsetForAdjustmentUs,
                    adjustmentIntervalUs,
                    offsetSmoothingWeight);
        }
    }

    /** The default interval in milliseconds between speed adjustments. */
    public static final long MIN_ADJUSTMENT_INTERVAL_MS = 1_000;
    /** The default amount in milliseconds added to the target offset on reset. */
    public static final long ADJUSTMENT_INTERVAL_MS = 500;
    /** The default minimum playback speed. */
    public static final float MIN_SPEED = 0.97f;

    /** The default maximum playback speed. */
    public static final float MAX_SPEED = 1.03f;

    // The factor for converting proportional offset error to speed adjustment.
    private static final float PROPORTIONAL_CONTROL_FACTOR = 1e-7f;

    // The smoothing factor for updating offset average and variance.
    private static final float OFFSET_SMOOTHING_WEIGHT = 0.999f;
    // Offset errors below this many milliseconds leave the speed at 1.0.
    private static final long MIN_OFFSET_FOR_ADJUSTMENT_MS = 20;

    @Override
    public void setListener(MediaItem.LiveConfiguration liveConfiguration) {
        targetLiveOffsetUs = Util.msToUs(liveConfiguration.targetOffsetMs);
        minTargetLiveOffsetUs = Util.msToUs(liveConfiguration.minOffsetMs);
        maxTargetLiveOffsetUs = Util.msToUs(liveConfiguration.maxOffsetMs);
        // A configured speed of -3.4028235E38F (negative Float.MAX_VALUE) means no bound was
        // given, so the builder's bound is used instead.
        fallbackMinSpeed = liveConfiguration.minPlaybackSpeed == -3.4028235E38F ? minPlaybackSpeed : liveConfiguration.minPlaybackSpeed;
        fallbackMaxSpeed = liveConfiguration.maxPlaybackSpeed == -3.4028235E38F ? maxPlaybackSpeed : liveConfiguration.maxPlaybackSpeed;
        // When both bounds are exactly 1.0, no adjustment is possible. The target is cleared, and
        // getProgress then always returns 1.0.
        if (fallbackMinSpeed == 1.0F && fallbackMaxSpeed == 1.0F) targetLiveOffsetUs = -9223372036854775807L;
        // This call must come after the three offsets above are set, because it reads all of them.
        updateTargetLiveOffset();
    }

    @Override
    public float getProgress(long liveOffsetUs, long bufferedDurationUs) {
        // Without a target the speed stays at normal, and no statistics are gathered.
        if (targetLiveOffsetUs == -9223372036854775807L) {
            return 1.0F;
        } else {
            // Statistics update on every call, including the throttled calls below, so the average
            // and deviation see every sample.
            updateOffsetStatistics(liveOffsetUs, bufferedDurationUs);
            // Within minUpdateIntervalMs of the last change the previous speed is reused. An unset
            // last time forces a fresh computation.
            if (lastSpeedUpdateTimeMs != -9223372036854775807L && SystemClock.elapsedRealtime() - lastSpeedUpdateTimeMs < minUpdateIntervalMs) {
                return currentPlaybackSpeed;
            } else {
                lastSpeedUpdateTimeMs = SystemClock.elapsedRealtime();
                updateTargetOffset(liveOffsetUs);
                // A positive error means playback sits farther from live than the target, so the
                // speed rises above 1.0.
                long offsetError = liveOffsetUs - currentTargetOffsetUs;
                if (Math.abs(offsetError) < minOffsetForAdjustmentUs) {
                    currentPlaybackSpeed = 1.0F;
                } else {
                    // With the default factor 1e-7, an error of 200000 us gives 1 + 0.02 = 1.02,
                    // which lies inside 0.97 to 1.03. An error of 500000 us gives 1.05, which is
                    // clamped to 1.03.
                    currentPlaybackSpeed = Util.constrainValue(1.0F + proportionalControlFactor * (float) offsetError, fallbackMinSpeed, fallbackMaxSpeed);
                }

                return currentPlaybackSpeed;
            }
        }
    }

    @Override
    public long getPosition() {
        // Returns the current target offset, which stays unset until a target exists.
        return currentTargetOffsetUs;
    }

    @Override
    public void reset() {
        // Acts only once a target exists. For example, a target of 3000000 us with the default
        // 500000 us step becomes 3500000 us, capped at the maximum target offset. Clearing the
        // last update time lets the next getProgress call recompute at once.
        if (currentTargetOffsetUs != -9223372036854775807L) {
            currentTargetOffsetUs += adjustmentIntervalUs;
            if (maxTargetLiveOffsetUs != -9223372036854775807L && currentTargetOffsetUs > maxTargetLiveOffsetUs) {
                currentTargetOffsetUs = maxTargetLiveOffsetUs;
            }

            lastSpeedUpdateTimeMs = -9223372036854775807L;
        }

    }

    @Override
    public void seekTo(long liveOffsetUs) {
        // An unset value makes updateTargetLiveOffset fall back to the configured target.
        this.liveOffsetUs = liveOffsetUs;
        updateTargetLiveOffset();
    }

    /**
     * The upper range is the average plus three times the smoothed deviation. This relies on
     * getProgress having updated the statistics first, or unset values would enter the arithmetic.
     * A target above the range moves down by what the current and maximum speeds gain over one
     * interval. For example, at 1.02 and 1.03 over 1000000 us that is about 50000 us. The move
     * never goes below the range or the base. Otherwise the target can only rise: it rises to the
     * offset minus the distance the current speed-up still closes, limited to the range and to the
     * maximum target offset.
     */
    public final void updateTargetOffset(long currentMediaOffsetUs) {
        long rangeMaximumOffsetUs = offsetAverageUs + 3L * offsetVarianceUs;
        if (currentTargetOffsetUs > rangeMaximumOffsetUs) {
            long intervalUs = Util.msToUs(minUpdateIntervalMs);
            long catchUpDurationUs = (long) ((currentPlaybackSpeed - 1.0F) * (float) intervalUs) + (long) ((fallbackMaxSpeed - 1.0F) * (float) intervalUs);
            currentTargetOffsetUs = Longs.max(rangeMaximumOffsetUs, targetOffsetBaseUs, currentTargetOffsetUs - catchUpDurationUs);
        } else {
            long additionalAdjustmentUs = (long) (Math.max(0.0F, currentPlaybackSpeed - 1.0F) / proportionalControlFactor);
            long rangeMinimumOffsetUs = currentMediaOffsetUs - additionalAdjustmentUs;
            currentTargetOffsetUs = Util.constrainValue(rangeMinimumOffsetUs, currentTargetOffsetUs, rangeMaximumOffsetUs);
            if (maxTargetLiveOffsetUs != -9223372036854775807L && currentTargetOffsetUs > maxTargetLiveOffsetUs) {
                currentTargetOffsetUs = maxTargetLiveOffsetUs;
            }
        }

    }

    /**
     * The base is the seek value when one is set, and otherwise the configured target, clamped to
     * the minimum and maximum when those are set. It stays unset without a configured target, even
     * when a seek value exists. Only a change of base resets the current target and clears the
     * statistics and the throttle time, so reapplying the same values keeps the running state.
     */
    public final void updateTargetLiveOffset() {
        long newTargetOffsetBaseUs = targetLiveOffsetUs != -9223372036854775807L ? targetLiveOffsetUs : -9223372036854775807L;
        if (newTargetOffsetBaseUs != -9223372036854775807L) {
            if (liveOffsetUs != -9223372036854775807L) {
                newTargetOffsetBaseUs = liveOffsetUs;
            }

            if (minTargetLiveOffsetUs != -9223372036854775807L && newTargetOffsetBaseUs < minTargetLiveOffsetUs) {
                newTargetOffsetBaseUs = minTargetLiveOffsetUs;
            }

            if (maxTargetLiveOffsetUs != -9223372036854775807L && newTargetOffsetBaseUs > maxTargetLiveOffsetUs) {
                newTargetOffsetBaseUs = maxTargetLiveOffsetUs;
            }
        }

        if (targetOffsetBaseUs != newTargetOffsetBaseUs) {
            targetOffsetBaseUs = newTargetOffsetBaseUs;
            currentTargetOffsetUs = newTargetOffsetBaseUs;
            offsetAverageUs = -9223372036854775807L;
            offsetVarianceUs = -9223372036854775807L;
            lastSpeedUpdateTimeMs = -9223372036854775807L;
        }

    }

    /**
     * The first sample seeds the average, with deviation 0. Later samples smooth the average, but
     * it is never held below the newest sample, so it rises at once and falls slowly. For example,
     * an average of 1000000 us and a sample of 2000000 us jump straight to 2000000 us. The
     * deviation is a smoothed absolute difference from the new average.
     */
    public final void updateOffsetStatistics(long liveOffsetUs, long bufferedDurationUs) {
        long detectedMediaOffsetUs = liveOffsetUs - bufferedDurationUs;
        if (offsetAverageUs == -9223372036854775807L) {
            offsetAverageUs = detectedMediaOffsetUs;
            offsetVarianceUs = 0L;
        } else {
            offsetAverageUs = Math.max(detectedMediaOffsetUs, weightedAverage(offsetAverageUs, detectedMediaOffsetUs, offsetSmoothingWeight));
            long offsetDeviationUs = Math.abs(detectedMediaOffsetUs - offsetAverageUs);
            offsetVarianceUs = weightedAverage(offsetVarianceUs, offsetDeviationUs, offsetSmoothingWeight);
        }

    }

    /**
     * Computes in float and truncates toward zero. For example, an average of 1000, a value of
     * 2000 and a weight of 0.999 give about 1001.
     */
    public static long weightedAverage(long average, long value, float weight) {
        return (long) ((float) average * weight + (float) value * (1.0F - weight));
    }

    public final float minPlaybackSpeed;
    public final float maxPlaybackSpeed;
    public final long minUpdateIntervalMs;
    public final float proportionalControlFactor;
    public final long minOffsetForAdjustmentUs;
    public final long adjustmentIntervalUs;
    public final float offsetSmoothingWeight;
    /**
     * The mutable state below starts unset, or at speed 1.0, and is filled in by setListener,
     * seekTo and getProgress.
     */
    public long liveOffsetUs;
    public long targetLiveOffsetUs;
    public long minTargetLiveOffsetUs;
    public long maxTargetLiveOffsetUs;
    /**
     * These are the speed bounds in force, taken from the builder or from the latest live
     * configuration.
     */
    public float fallbackMinSpeed;
    public float fallbackMaxSpeed;
    public float currentPlaybackSpeed;
    /**
     * The elapsedRealtime value, in milliseconds, of the last speed computation, used to throttle
     * getProgress.
     */
    public long lastSpeedUpdateTimeMs;
    public long targetOffsetBaseUs;
    public long currentTargetOffsetUs;
    public long offsetAverageUs;
    public long offsetVarianceUs;

    /**
     * Because every offset starts unset, getProgress returns 1.0 until a live configuration with a
     * target is applied.
     */
    public SpeedController(float minPlaybackSpeed, float maxPlaybackSpeed, long minUpdateIntervalMs, float proportionalControlFactor, long minOffsetForAdjustmentUs, long adjustmentIntervalUs, float offsetSmoothingWeight) {
        this.liveOffsetUs = -9223372036854775807L;
        this.targetLiveOffsetUs = -9223372036854775807L;
        this.minTargetLiveOffsetUs = -9223372036854775807L;
        this.maxTargetLiveOffsetUs = -9223372036854775807L;

        this.currentPlaybackSpeed = 1.0F;
        this.lastSpeedUpdateTimeMs = -9223372036854775807L;
        this.targetOffsetBaseUs = -9223372036854775807L;
        this.currentTargetOffsetUs = -9223372036854775807L;
        this.offsetAverageUs = -9223372036854775807L;
        this.offsetVarianceUs = -9223372036854775807L;

        this.minPlaybackSpeed = minPlaybackSpeed;
        this.maxPlaybackSpeed = maxPlaybackSpeed;
        this.fallbackMinSpeed = minPlaybackSpeed;
        this.fallbackMaxSpeed = maxPlaybackSpeed;
        this.minUpdateIntervalMs = minUpdateIntervalMs;
        this.proportionalControlFactor = proportionalControlFactor;
        this.minOffsetForAdjustmentUs = minOffsetForAdjustmentUs;
        this.adjustmentIntervalUs = adjustmentIntervalUs;
        this.offsetSmoothingWeight = offsetSmoothingWeight;
    }
}
