/*
 * Duration-based vectorized animation spec that stores a duration, delay and easing, and answers
 * value and velocity queries by delegating to a VectorizedFloatAnimationSpec built over a
 * DelayedEasing of those three settings. The remaining interface methods (infinity, end velocity
 * and total duration in nanoseconds) fall back to the interface's DefaultImpls, which read this
 * object's getters.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

public final class AnimationSpecImpl<V extends AnimationVector> implements VectorizedDurationBasedAnimationSpec<V> {
    public final int delayMillis;
    public final int durationMillis;
    public final Easing easing;
    public final VectorizedFloatAnimationSpec<V> vectorizedSpec;

    public AnimationSpecImpl(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
        // This runs after the field assignments on purpose: getDurationMillis and getDelayMillis
        // read those fields, so moving this line above them would hand zeros to DelayedEasing.
        this.vectorizedSpec = new VectorizedFloatAnimationSpec<>(new DelayedEasing(getDurationMillis(), getDelayMillis(), easing));
    }

    @Override
    public boolean isInfinite() {
        return VectorizedDurationBasedAnimationSpec.DefaultImpls.isInfinite(this);
    }

    @Override
    public int getDelayMillis() {
        return this.delayMillis;
    }

    @Override
    public V getEndVelocity(V initialValue, V targetValue, V initialVelocity) {
        return VectorizedDurationBasedAnimationSpec.DefaultImpls.getEndVelocity(this, initialValue, targetValue, initialVelocity);
    }

    @Override
    public int getDurationMillis() {
        return this.durationMillis;
    }

    @Override
    public V getValueFromNanos(long playTimeNanos, V initialValue, V targetValue, V initialVelocity) {
        // Value and velocity both go to the same wrapped spec, so they stay consistent with the
        // one easing built in the constructor.
        return this.vectorizedSpec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public long getDurationNanos(V initialValue, V targetValue, V initialVelocity) {
        return VectorizedDurationBasedAnimationSpec.DefaultImpls.getDurationNanos(this, initialValue, targetValue, initialVelocity);
    }

    @Override
    public V getVelocityFromNanos(long playTimeNanos, V initialValue, V targetValue, V initialVelocity) {
        return this.vectorizedSpec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }
}
