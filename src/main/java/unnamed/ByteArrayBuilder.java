package unnamed;

import kotlin.ranges.RangesKt;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ByteArrayBuilder extends PrimitiveArrayBuilder<byte[]> {
    public byte[] buffer;
    public int position;

    /**
     * The given array is adopted as both storage and content, and the size starts at its full
     * length. Writes append after the existing bytes, and growth replaces the array rather than
     * sharing it.
     */
    public ByteArrayBuilder(byte[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        this.position = bufferWithData.length;
        ensureCapacity$kotlinx_serialization_core(10);
    }

    // Number of bytes written so far.
    @Override
    public int getPosition$kotlinx_serialization_core() {
        return this.position;
    }

    // Grows the buffer to hold at least the given number of bytes.
    @Override
    public void ensureCapacity$kotlinx_serialization_core(int requiredCapacity) {
        byte[] buffer = this.buffer;
        if (buffer.length < requiredCapacity) {
            // Grows to the larger of the requested capacity and double the current
            // length. Doubling keeps repeated single-byte appends cheap.
            byte[] copyOf = Arrays.copyOf(buffer, RangesKt.coerceAtLeast(requiredCapacity, buffer.length * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "java.util.Arrays.copyOf(this, newSize)");
            this.buffer = copyOf;
        }
    }

    // Appends one byte.
    public final void append$kotlinx_serialization_core(byte value) {
        // Grows the storage for one more byte before the write, so the index below stays within
        // the array.
        ensureCapacity$kotlinx_serialization_core(getPosition$kotlinx_serialization_core() + 1);
        byte[] buffer = this.buffer;
        int size = getPosition$kotlinx_serialization_core();
        this.position = size + 1;
        buffer[size] = value;
    }

    // Returns a copy of the written bytes.
    @Override
    public byte[] build$kotlinx_serialization_core() {
        // Trims to the written size, so spare capacity never leaks out.
        byte[] copyOf = Arrays.copyOf(this.buffer, getPosition$kotlinx_serialization_core());
        Intrinsics.checkNotNullExpressionValue(copyOf, "java.util.Arrays.copyOf(this, newSize)");
        return copyOf;
    }
}
