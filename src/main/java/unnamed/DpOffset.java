/*
 * Wraps a two-float offset packed into one long, in the manner of a Kotlin inline value class.
 * Static methods take the raw long so callers can work without allocating a wrapper; boxImpl
 * creates a wrapper only when an object is needed. getX and getY unpack the two halves, format and
 * toString render them, and equality and hashing depend only on the packed long.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DpOffset {

    /**
     * Both coordinates live in this one long: x in the high 32 bits and y in the low 32 bits, each
     * holding a float's raw int bits.
     */
    public final long packedValue;

    public static final Companion Companion = new Companion(null);

    /**
     * Packed zero offset, kept as a raw long rather than a DpOffset instance.
     */
    public static final long Zero = PackedFloats.pack(FloatUtils.toDp(0), FloatUtils.toDp(0));

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Identity: the raw long already is the representation, so no conversion takes place.
     */
    public static long constructorImpl(long j) {
        return j;
    }

    /**
     * Shifting right by 32 and casting to int keeps the high half, which Float.intBitsToFloat
     * turns back into x.
     */
    public static final float getX(long j) {
        FloatTypeInfo floatTypeInfo = FloatTypeInfo.Default;
        return FloatUtils.toDp(Float.intBitsToFloat((int) (j >> 32)));
    }

    public static final float getY(long j) {
        FloatTypeInfo floatTypeInfo = FloatTypeInfo.Default;
        // Masking with 0xFFFFFFFF keeps only the low 32 bits, which hold y.
        return FloatUtils.toDp(Float.intBitsToFloat((int) (4294967295L & j)));
    }

    public static String format(long j) {
        return "(" + FloatUtils.toDisplayString(getX(j)) + ", " + FloatUtils.toDisplayString(getY(j)) + ")";
    }

    @Override
    public String toString() {
        return format(getPackedValue());
    }

    public final long getPackedValue() {
        return this.packedValue;
    }

    public static final DpOffset boxImpl(long j) {
        return new DpOffset(j);
    }

    /**
     * Equal only to another DpOffset with the identical packed long, so two offsets match exactly
     * when both halves have the same bits.
     */
    public static boolean equalsImpl(long j, Object obj) {
        return (obj instanceof DpOffset) && j == ((DpOffset) obj).getPackedValue();
    }

    public static final boolean equalsImpl0(long j, long j2) {
        return j == j2;
    }

    public static int hashCodeImpl(long j) {
        return Long.hashCode(j);
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(getPackedValue(), obj);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(getPackedValue());
    }

    public DpOffset(long j) {
        this.packedValue = j;
    }
}
