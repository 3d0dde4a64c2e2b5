/*
 * Growable short array used by kotlinx.serialization's primitive array building. It starts with
 * the given data, and add appends one value at a time, growing the buffer when it is full. build
 * returns a copy trimmed to the filled length.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class ShortBufferBuilder extends PrimitiveArrayBuilder<short[]> {
   public short[] buffer;
   public int size;

    public ShortBufferBuilder(@NotNull short[] bufferWithData) {
    Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        // The given array counts as fully filled, then is grown to hold at least 10. For example,
        // a 3-element input becomes a 10-slot buffer with size 3.
        this.size = bufferWithData.length;
        this.ensureCapacity$kotlinx_serialization_core(10);
    }

    @NotNull
    @Override
    public short[] build$kotlinx_serialization_core() {
        short[] trimmed = Arrays.copyOf(this.buffer, this.getPosition$kotlinx_serialization_core());
        Intrinsics.checkNotNullExpressionValue(trimmed, "java.util.Arrays.copyOf(this, newSize)");
        return trimmed;
    }

    @Override
    public void ensureCapacity$kotlinx_serialization_core(int requiredCapacity) {
        short[] current = this.buffer;
        if (current.length < requiredCapacity) {
            // Growth at least doubles the buffer: a full 10-slot buffer asked for 11 grows to
            // max(11, 20) = 20 slots.
            short[] grown = Arrays.copyOf(current,
                    RangesKt.coerceAtLeast(requiredCapacity, current.length * 2));
            Intrinsics.checkNotNullExpressionValue(grown, "java.util.Arrays.copyOf(this, newSize)");
            this.buffer = grown;
        }
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return this.size;
    }

    public final void add(short value) {
        this.ensureCapacity$kotlinx_serialization_core(getPosition$kotlinx_serialization_core() + 1);
        short[] target = this.buffer;
        int position = getPosition$kotlinx_serialization_core();
        this.size = position + 1;
        target[position] = value;
    }
}
