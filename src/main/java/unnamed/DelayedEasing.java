package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Implements a animation specification based on an easing curve but also allows a delay to elapse at the start
 * of the animation.
 */
public final class DelayedEasing implements FloatAnimationSpec {

    public final int duration;
    public final int delay;
    public final Easing easing;

    /**
     * Class constructor.
     */
    public DelayedEasing(int duration, int delay, Easing easing) {
        Intrinsics.checkNotNullParameter(easing, "easing");

        this.duration = duration;
        this.delay = delay;
        this.easing = easing;
    }

    /**
     * Return the end velocity of this [FloatAnimationSpec] given start value, end value and initial velocity.
     */
    @Override
    public float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        return FloatAnimationSpec.DefaultImpls.getEndVelocity(this, initialValue, targetValue, initialVelocity);
    }

    /**
     * Return the value of this [FloatAnimationSpec] at given play time.
     * @param playTimeNanos Play time in nanoseconds.
     */
    @Override
    public float getValueFromNanos(long playTimeNanos, float start, float end, float initialVelocity) {
        // Nanoseconds become whole milliseconds, minus the delay, clamped to 0..duration; 1500000
        // ns with delay 0 gives 1 ms.
        long normalizedTimeMs = this.normalizeTime(playTimeNanos / (long)1000000);
        // A zero duration jumps straight to the end value.
        float progress = this.duration == 0 ? 1.0F : (float)normalizedTimeMs / (float) this.duration;
        float coerced = RangesKt.coerceIn(progress, 0.0F, 1.0F);
        return MathHelpersKt.lerp(start, end, this.easing.transform(coerced));
    }

    /**
     * Return velocity of this [FloatAnimationSpec] at play time.
     * @param playTimeNanos Play time in nanoseconds.
     */
    @Override
    public float getVelocityFromNanos(long playTimeNanos, float start, float end, float initialVelocity) {
        long normalizedTimeMs = this.normalizeTime(playTimeNanos / (long)1000000);
        // After clamping the time is never negative, so this branch does not occur for a
        // non-negative duration.
        if (normalizedTimeMs < (long)0) {
            return 0.0F;
        } else if (normalizedTimeMs == (long)0) {
            return initialVelocity;
        } else {
            // Velocity is the change over the last 1 ms scaled to units per second: values 0.40
            // then 0.41 give 10.
            long previousTimeMs = normalizedTimeMs - (long)1;
            long previousTimeNanos = (previousTimeMs + (long)this.delay) * (long)1000000;
            float previousValue = this.getValueFromNanos(previousTimeNanos, start, end, initialVelocity);
            long currentTimeNanos = (normalizedTimeMs + (long)this.delay) * (long)1000000;
            float currentValue = this.getValueFromNanos(currentTimeNanos, start, end, initialVelocity);
            float velocity = (currentValue - previousValue) * (float)1000;
            return velocity;
        }
    }

    /**
     * Return the total duration (delay included) in nanoseconds.
     */
    @Override
    public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        // Summed as int before widening, so delay plus duration must fit in an int.
        return (this.delay + this.duration) * 1000000L;
    }

    /**
     * Returns a new [VectorizedFloatAnimationSpec], which can be used to represent this value as a [AnimationVector] of
     * type [V].
     * @param typeConverter Converter to convert type to [AnimationVector].
     */
    @Override
    public <V extends AnimationVector> VectorizedFloatAnimationSpec<V> vectorize(TwoWayConverter<Float, V> typeConverter) {
        return FloatAnimationSpec.DefaultImpls.vectorize(this, typeConverter);
    }

    /**
     * Helper function that provides the time normalized to the supplied bounds.
     */
    public final long normalizeTime(long playTimeMs) {
        return RangesKt.coerceIn(playTimeMs - (long)this.delay, (long)0, (long)this.duration);
    }
}
