/*
 * Grows a double array one value at a time and hands out a copy trimmed to the filled length. The
 * constructor treats the whole passed array as filled, so size starts at its length.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class DoubleArrayBuilder extends PrimitiveArrayBuilder<double[]> {
    public int size;
    public double[] buffer;

    public DoubleArrayBuilder(double[] bufferWithData) {
        super();
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        this.size = bufferWithData.length;
        // Gives room for at least 10 values even when the passed array is shorter; a longer array
        // is kept as is.
        ensureCapacity(10);
    }

    @Override
    public double[] getBuffer() {
        // Returns a copy, so later appends do not change an array a caller already holds.
        double[] copyOf = Arrays.copyOf(this.buffer, getSize());
        Intrinsics.checkNotNullExpressionValue(copyOf, "java.util.Arrays.copyOf(this, newSize)");
        return copyOf;
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        double[] dArr;
        if (this.buffer.length < requiredCapacity) {
            // Growth at least doubles: a buffer of 10 asked for 11 becomes 20, so repeated appends
            // copy rarely.
            dArr = Arrays.copyOf(this.buffer, RangesKt.coerceAtLeast(requiredCapacity, 2 * this.buffer.length));
            Intrinsics.checkNotNullExpressionValue(dArr, "java.util.Arrays.copyOf(this, newSize)");
        } else {
            dArr = this.buffer;
        }
        this.buffer = dArr;
    }

    public final void append(double value) {
        // Runs before the write so that index size lies inside the buffer.
        PrimitiveArrayBuilder.ensureCapacityWithDefaults$default(this, 0, 1, null);
        double[] dArr = this.buffer;
        int size = getSize();
        this.size = size + 1;
        dArr[size] = value;
    }
}
