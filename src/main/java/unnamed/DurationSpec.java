/*
 * Implements Compose's duration-based vectorized spec as a step function: no start delay, velocity
 * passed through unchanged, and the remaining timing members delegated to the interface's default
 * implementations.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the initial value until the duration has elapsed, then jumps to the target value.
 */
public final class DurationSpec<V extends AnimationVector> implements VectorizedDurationBasedAnimationSpec<V> {
    public final int durationMillis;

    @Override
    public int getDelayMillis() {
        return 0;
    }

    /**
     * The duration is stored as given; no range check is made.
     */
    public DurationSpec(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    @Override
    public boolean isInfinite() {
        return VectorizedDurationBasedAnimationSpec.DefaultImpls.isInfinite(this);
    }

    @Override
    public int getDurationMillis() {
        return this.durationMillis;
    }

    @Override
    public V getEndVelocity(V initialValue, V targetValue, V initialVelocity) {
        return VectorizedDurationBasedAnimationSpec.DefaultImpls.getEndVelocity(this, initialValue, targetValue, initialVelocity);
    }

    @Override
    public long getDurationNanos(V initialValue, V targetValue, V initialVelocity) {
        return VectorizedDurationBasedAnimationSpec.DefaultImpls.getDurationNanos(this, initialValue, targetValue, initialVelocity);
    }

    @Override
    public V getValueFromNanos(long playTimeNanos, V initialValue, V targetValue, V initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        // Milliseconds are widened to long before multiplying by 1,000,000, so long durations such
        // as 3,000 ms do not overflow int. With 300 ms the threshold is 300,000,000 ns: a play
        // time of 299,999,999 returns initialValue and 300,000,000 returns targetValue.
        return playTimeNanos < ((long) getDurationMillis()) * 1000000 ? initialValue : targetValue;
    }

    @Override
    public V getVelocityFromNanos(long playTimeNanos, V initialValue, V targetValue, V initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        // The jump does not alter velocity; the initial velocity is returned for every play time.
        return initialVelocity;
    }
}
