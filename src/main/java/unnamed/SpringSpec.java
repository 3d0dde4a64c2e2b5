/*
 * Spring animation spec that keeps a damping ratio and stiffness and answers its duration, value,
 * velocity and end-velocity queries by null-checking the vector arguments and forwarding them to
 * one VectorizedFloatAnimationSpec made in the constructor. The vector constructor builds that
 * delegate's input with AnimationUtilsKt.createVectorizedSpec from the same damping and stiffness,
 * then chains to the Animations constructor.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

import kotlin.jvm.internal.Intrinsics;

public final class SpringSpec<V extends AnimationVector> implements SpringSpec3<V> {
    /**
     * Kept for callers to read; under the Animations constructor they do not reach the delegate,
     * whose motion then comes only from itemProvider.
     */
    public final float dampingRatio;
    public final float stiffness;
    public final VectorizedFloatAnimationSpec<V> vectorized;

    @Override
    public boolean isInfinite() {
        // The answer comes entirely from the delegate.
        return this.vectorized.isInfinite();
    }

    public SpringSpec(float dampingRatio, float stiffness, Animations itemProvider) {
        super();
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        // Built once here; every later query goes to this one delegate.
        this.vectorized = new VectorizedFloatAnimationSpec<>(itemProvider);
    }

    public SpringSpec(float dampingRatio, float stiffness, V vector) {
        // The vector argument only shapes the created spec; it is not stored in this object.
        this(dampingRatio, stiffness, AnimationUtilsKt.createVectorizedSpec(vector, dampingRatio, stiffness));
    }

    @Override
    public V getEndVelocity(V initialValue, V targetValue, V initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return this.vectorized.getEndVelocity(initialValue, targetValue, initialVelocity);
    }

    @Override
    public V getValueFromNanos(long time, V initialValue, V targetValue, V initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        // time is in nanoseconds and is passed to the delegate unchanged.
        return this.vectorized.getValueFromNanos(time, initialValue, targetValue, initialVelocity);
    }

    @Override
    public long getDurationNanos(V initialValue, V targetValue, V initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return this.vectorized.getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public V getVelocityFromNanos(long time, V initialValue, V targetValue, V initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return this.vectorized.getVelocityFromNanos(time, initialValue, targetValue, initialVelocity);
    }
}
