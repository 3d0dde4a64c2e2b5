package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class v6e extends p8e<byte[]> {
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
        b(10);
    }

    // Number of bytes written so far.
    @Override
    public int d() {
        return this.b;
    }

    // Grows the buffer to hold at least the given number of bytes.
    @Override
    public void b(int requiredCapacity) {
        byte[] buffer = this.a;
        if (buffer.length < requiredCapacity) {
            // Grows to whichever gtd.d returns from the requested capacity and double the current
            // length. Doubling keeps repeated single-byte appends cheap.
            byte[] copyOf = Arrays.copyOf(buffer, gtd.d(requiredCapacity, buffer.length * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "java.util.Arrays.copyOf(this, newSize)");
            this.a = copyOf;
        }
    }

    // Appends one byte.
    public final void e(byte value) {
        // Grows the storage for one more byte before the write, so the index below stays within
        // the array.
        p8e.c(this, 0, 1, null);
        byte[] buffer = this.a;
        int size = d();
        this.b = size + 1;
        buffer[size] = value;
    }

    // Returns a copy of the written bytes.
    @Override
    public byte[] a() {
        // Trims to the written size, so spare capacity never leaks out.
        byte[] copyOf = Arrays.copyOf(this.a, d());
        Intrinsics.checkNotNullExpressionValue(copyOf, "java.util.Arrays.copyOf(this, newSize)");
        return copyOf;
    }
}
