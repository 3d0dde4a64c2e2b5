package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

/**
 * Growable short buffer; size counts used slots, not capacity.
 */
public final class ShortBufferBuilder extends PrimitiveBufferBuilder<short[]> {
   public short[] buffer;
   public int size;

    public ShortBufferBuilder(@NotNull short[] bufferWithData) {
    Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        // The given array counts as already filled, so add appends after its last element.
        this.size = bufferWithData.length;
        this.ensureCapacity(10);
    }

    @NotNull
    @Override
    public short[] getBuffer() {
        // Returns a copy trimmed to size, leaving the builder's array unshared.
        short[] trimmed = Arrays.copyOf(this.buffer, this.getSize());
        Intrinsics.checkNotNullExpressionValue(trimmed, "java.util.Arrays.copyOf(this, newSize)");
        return trimmed;
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        short[] current = this.buffer;
        if (current.length < requiredCapacity) {
            short[] grown = Arrays.copyOf(current,
                    RangeUtils.coerceAtLeast(requiredCapacity, current.length * 2));
            Intrinsics.checkNotNullExpressionValue(grown, "java.util.Arrays.copyOf(this, newSize)");
            this.buffer = grown;
        }
    }

    @Override
    public int getSize() {
        return this.size;
    }

    public final void add(short value) {
        // Makes room for one more element before writing.
        PrimitiveBufferBuilder.ensureCapacityWithDefaults(this, 0, 1, null);
        short[] target = this.buffer;
        int position = getSize();
        this.size = position + 1;
        target[position] = value;
    }
}
