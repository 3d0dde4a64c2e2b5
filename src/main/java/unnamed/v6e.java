package unnamed;

import kotlin.ranges.RangesKt;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class v6e extends PrimitiveArrayBuilder<byte[]> {
    public byte[] a;
    public int b;

    /**
     * The given array is adopted as both storage and content, and the size starts at its full
     * length. Writes append after the existing bytes, and growth replaces the array rather than
     * sharing it.
     */
    public v6e(byte[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.a = bufferWithData;
        this.b = bufferWithData.length;
        ensureCapacity$kotlinx_serialization_core(10);
    }

    // Number of bytes written so far.
    @Override
    public int getPosition$kotlinx_serialization_core() {
        return this.b;
    }

    // Grows the buffer to hold at least the given number of bytes.
    @Override
    public void ensureCapacity$kotlinx_serialization_core(int requiredCapacity) {
        byte[] buffer = this.a;
        if (buffer.length < requiredCapacity) {
            // Grows to whichever gtd.d returns from the requested capacity and double the current
            // length. Doubling keeps repeated single-byte appends cheap.
            byte[] copyOf = Arrays.copyOf(buffer, RangesKt.coerceAtLeast(requiredCapacity, buffer.length * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "java.util.Arrays.copyOf(this, newSize)");
            this.a = copyOf;
        }
    }

    // Appends one byte.
    public final void e(byte value) {
        // Grows the storage for one more byte before the write, so the index below stays within
        // the array.
        ensureCapacity$kotlinx_serialization_core(getPosition$kotlinx_serialization_core() + 1);
        byte[] buffer = this.a;
        int size = getPosition$kotlinx_serialization_core();
        this.b = size + 1;
        buffer[size] = value;
    }

    // Returns a copy of the written bytes.
    @Override
    public byte[] build$kotlinx_serialization_core() {
        // Trims to the written size, so spare capacity never leaks out.
        byte[] copyOf = Arrays.copyOf(this.a, getPosition$kotlinx_serialization_core());
        Intrinsics.checkNotNullExpressionValue(copyOf, "java.util.Arrays.copyOf(this, newSize)");
        return copyOf;
    }
}
