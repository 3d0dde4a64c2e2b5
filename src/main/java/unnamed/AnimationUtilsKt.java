package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AnimationUtilsKt {
    /**
     * Elapsed time since the spec start, clamped to 0 to the duration; for example start 100,
     * duration 500 and time 50 gives 0, time 900 gives 500.
     */
    public static final long clampDecayValue(DecaySpec<?> decaySpec, long time) {
        return RangeUtils.coerceIn(time - decaySpec.getStartTime(), 0L, decaySpec.getDurationNanos());
    }

    /**
     * timeMillis is multiplied by 1,000,000, so 16 ms becomes 16,000,000 ns; very large values
     * overflow the long.
     */
    public static final <V extends FloatBuffer> V computeVelocityAt(VectorizedSpec<V> vectorizedSpec, long timeMillis, V start, V end, V startVelocity) {
        Intrinsics.checkNotNullParameter(vectorizedSpec, "<this>");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        Intrinsics.checkNotNullParameter(startVelocity, "startVelocity");
        // milliseconds to nanoseconds
        return vectorizedSpec.computeValue(timeMillis * 1000000L, start, end, startVelocity);
    }

    public static final ItemProvider createVectorizedSpec(FloatBuffer vector, float first, float second) {
        return buildVectorizedSpec(vector, first, second);
    }

    public static final long calculateDecayValue(DecaySpec decaySpec, long time) {
        return clampDecayValue(decaySpec, time);
    }

    /**
     * With a vector, builds one VectorValue per component, with the component as third argument
     * and indices 0 to size minus one. With null, one shared value serves every index.
     */
    public static final <V extends FloatBuffer> ItemProvider buildVectorizedSpec(final V vector, final float first, final float second) {
        if (vector != null) {
            // one value per vector component
            return new ItemProvider() {
                public final List<VectorValue> values;

                {
                    Iterable indices = RangeUtils.until(0, vector.size());
                    ArrayList<VectorValue> list = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(indices, 10));
                    Iterator iterator = indices.iterator();
                    while (iterator.hasNext()) {
                        // The iterator from until is expected to be an IntIterator.
                        int index = ((IntIterator) iterator).nextInt();
                        list.add(new VectorValue(first, second, vector.getFloat(index)));
                    }
                    values = list;
                }

                @Override
                public VectorValue get(int i) {
                    // Throws IndexOutOfBoundsException for an index outside the vector size.
                    return this.values.get(i);
                }
            };
        }
        // no vector: the same value for every index
        return new ItemProvider() {
            public final VectorValue value = new VectorValue(first, second, 0.0f, 4, null);

            @Override
            public VectorValue get(int i) {
                return this.value;
            }
        };
    }
}
