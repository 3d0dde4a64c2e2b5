/*
 * Growable float buffer. It starts from a given array and counts every element of it as filled. It
 * appends one value at a time, doubling capacity when needed, and getBuffer returns a copy trimmed
 * to size.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import java.util.Arrays;

public final class FloatArrayBuilder extends PrimitiveArrayBuilder<float[]> {
    public float[] data;
    public int size;

    public FloatArrayBuilder(float[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.data = bufferWithData;
        this.size = bufferWithData.length;
        // Makes sure there is room for at least 10 elements; an input of length 3 is copied into a
        // new array of length 10, while size stays 3.
        ensureCapacity(10);
    }

    @Override
    public void ensureCapacity(int i) {
        float[] buffer = this.data;
        if (buffer.length < i) {
            // Grows to the larger of the request and twice the current length; for example, a
            // length-10 array that needs room for 11 becomes 20.
            float[] copy = Arrays.copyOf(buffer, RangesKt.coerceAtLeast(i, buffer.length * 2));
            Intrinsics.checkNotNullExpressionValue(copy, "java.util.Arrays.copyOf(this, newSize)");
            this.data = copy;
        }
    }

    @Override
    public int getSize() {
        return this.size;
    }

    public final void add(float f) {
        PrimitiveArrayBuilder.ensureCapacityWithDefaults$default(this, 0, 1, null);
        float[] buffer = this.data;
        int size = getSize();
        this.size = size + 1;
        buffer[size] = f;
    }

    @Override
    public float[] getBuffer() {
        // Returns a copy cut to size, so unused capacity is dropped and later adds do not change
        // the returned array.
        float[] copy = Arrays.copyOf(this.data, getSize());
        Intrinsics.checkNotNullExpressionValue(copy, "java.util.Arrays.copyOf(this, newSize)");
        return copy;
    }
}
