/*
 * Helpers for Compose animation specs: clamp a play time into a spec's active window, sample
 * velocity at a millisecond time, and build per-component spring specs. createVectorizedSpec and
 * calculateDecayValue only forward to buildVectorizedSpec and clampDecayValue.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.FloatSpringSpec;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AnimationUtilsKt {
    /**
     * Subtracts the delay and clamps into 0..duration; with delay 100 and duration 300, time 50
     * gives 0, time 250 gives 150 and time 500 gives 300.
     */
    public static final long clampDecayValue(VectorizedDurationBasedAnimationSpec<?> decaySpec, long time) {
        return RangesKt.coerceIn(time - decaySpec.getDelayMillis(), 0L, decaySpec.getDurationMillis());
    }

    /**
     * Returns the spec's velocity at timeMillis, sampled in nanoseconds, for the given start, end
     * and initial velocity.
     */
    public static final <V extends AnimationVector> V computeVelocityAt(VectorizedAnimationSpec<V> vectorizedSpec, long timeMillis, V start, V end, V startVelocity) {
        Intrinsics.checkNotNullParameter(vectorizedSpec, "<this>");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        Intrinsics.checkNotNullParameter(startVelocity, "startVelocity");
        // milliseconds to nanoseconds
        return vectorizedSpec.getVelocityFromNanos(timeMillis * 1000000L, start, end, startVelocity);
    }

    public static final Animations createVectorizedSpec(AnimationVector vector, float first, float second) {
        return buildVectorizedSpec(vector, first, second);
    }

    public static final long calculateDecayValue(VectorizedDurationBasedAnimationSpec decaySpec, long time) {
        return clampDecayValue(decaySpec, time);
    }

    /**
     * Returns an Animations lookup of FloatSpringSpec objects built with first as damping ratio
     * and second as stiffness.
     */
    public static final <V extends AnimationVector> Animations buildVectorizedSpec(final V vector, final float first, final float second) {
        if (vector != null) {
            // one value per vector component
            return new Animations() {
                public final List<FloatSpringSpec> values;

                {
                    // Each component i of the vector gets its own spring whose visibility
                    // threshold is that component's value; get with an index at or beyond the
                    // vector size throws IndexOutOfBoundsException.
                    Iterable indices = RangesKt.until(0, vector.getSize$animation_core_release());
                    ArrayList<FloatSpringSpec> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
                    Iterator iterator = indices.iterator();
                    while (iterator.hasNext()) {
                        int index = ((IntIterator) iterator).nextInt();
                        list.add(new FloatSpringSpec(first, second, vector.get$animation_core_release(index)));
                    }
                    values = list;
                }

                @Override
                public FloatSpringSpec get(int i) {
                    return this.values.get(i);
                }
            };
        }
        // no vector: the same value for every index
        return new Animations() {
            // Without a vector, one shared spring with threshold 0.01 is returned for every index.
            public final FloatSpringSpec value = new FloatSpringSpec(first, second, 0.01f);

            @Override
            public FloatSpringSpec get(int i) {
                return this.value;
            }
        };
    }
}
