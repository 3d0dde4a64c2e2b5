/*
 * Accumulates long values into a growable array. It starts from an existing array whose elements
 * all count as data, and hands out a copy trimmed to the filled length.
 */
package unnamed;

import java.util.Arrays;

import kotlin.ranges.RangesKt;

public final class LongArrayBuilder extends PrimitiveArrayBuilder<long[]> {

    public long[] buffer;

    public int size;

    public LongArrayBuilder(long[] bufferWithData) {
        this.buffer = bufferWithData;
        this.size = bufferWithData.length;
        ensureCapacity(10);
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        long[] buffer = this.buffer;
        if (buffer.length < requiredCapacity) {
            // Grows to whichever is larger, the requested size or double the current length;
            // length 4 with 5 required becomes 8, and length 0 with 10 required becomes 10.
            long[] copyArray = Arrays.copyOf(buffer, RangesKt.coerceAtLeast(requiredCapacity, buffer.length * 2));
            this.buffer = copyArray;
        }
    }

    @Override
    public int getSize() {
        return this.size;
    }

    public final void append(long value) {
        PrimitiveArrayBuilder.ensureCapacityWithDefaults$default(this, 0, 1, null);
        long[] buffer = this.buffer;
        int size = getSize();
        this.size = size + 1;
        // Writes at the old size, which is the first free slot once capacity has been ensured.
        buffer[size] = value;
    }

    @Override
    public long[] getBuffer() {
        long[] copyArray = Arrays.copyOf(this.buffer, getSize());
        return copyArray;
    }
}
