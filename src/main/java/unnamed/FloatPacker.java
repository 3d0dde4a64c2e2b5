package unnamed;

public final class FloatPacker {
    public static final float maxValue = Float.MAX_VALUE;

    // The bits of the first float go to the high 32 bits, those of the second to the low 32 bits.
    public static final long packFloats(float f, float f2) {
        // The mask keeps sign extension of f2's bits out of the high 32 bits holding f.
        return ((long) Float.floatToIntBits(f) << 32) | (Float.floatToIntBits(f2) & 4294967295L);
    }

    public static final float getMaxValue() {
        return maxValue;
    }
}
