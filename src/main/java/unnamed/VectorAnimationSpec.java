/*
 * Declares how an animation over vector values behaves for a given start, target and starting
 * velocity: its length in nanoseconds, value and velocity at a play time, initial velocity and
 * whether it never ends.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;

import kotlin.jvm.internal.Intrinsics;

public interface VectorAnimationSpec<V extends AnimationVector> {

    long getDurationNanos(V initialValue, V targetValue, V initialVelocity);

    V getValueFromTime(long playTimeNanos, V initialValue, V targetValue, V initialVelocity);

    V getStartVelocity(V initialValue, V targetValue, V initialVelocity);

    V getVelocityFromTime(long playTimeNanos, V initialValue, V targetValue, V initialVelocity);

    boolean isInfinite();

    public static final class Util {
        // Value reached once the full duration has elapsed.
        public static <V extends AnimationVector> V getValue(VectorAnimationSpec<V> spec, V initialValue, V targetValue, V initialVelocity) {
            Intrinsics.checkNotNullParameter(spec, "this");
            Intrinsics.checkNotNullParameter(initialValue, "initialValue");
            Intrinsics.checkNotNullParameter(targetValue, "targetValue");
            Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
            // All four arguments are null-checked first, then the duration is fed back as the play
            // time.
            return spec.getValueFromTime(spec.getDurationNanos(initialValue, targetValue, initialVelocity), initialValue, targetValue, initialVelocity);
        }
    }
}
