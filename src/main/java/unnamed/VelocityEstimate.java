/*
 * Immutable value holding one velocity estimate, with velocity and offset stored as packed
 * PackedOffset longs. Equality, hash code and text form go through PackedOffset helpers for those
 * two fields, and through ordinary comparison for confidence and duration. DEFAULT, reached
 * through Companion.getDefault, is a zero velocity with confidence 1.0, zero duration and zero
 * offset.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * The result of a velocity estimation: the velocity at the end of the estimated duration, its
 * confidence value, the duration of the estimation and the calculated offset.
 */
public final class VelocityEstimate {
    /**
     * Packed value, compared, hashed and printed through PackedOffset helpers.
     */
    public final long pixelsPerSecond;
    public final float confidence;
    public final long durationMillis;
    public final long offset;

    public VelocityEstimate(long pixelsPerSecond, float confidence, long durationMillis, long offset) {
        this.pixelsPerSecond = pixelsPerSecond;
        this.confidence = confidence;
        this.durationMillis = durationMillis;
        this.offset = offset;
    }

    public VelocityEstimate(long pixelsPerSecond, float confidence, long durationMillis, long offset,
            DefaultConstructorMarker $constructor_marker) {
        this(pixelsPerSecond, confidence, durationMillis, offset);
    }

    public final long getPixelsPerSecond() {
        return this.pixelsPerSecond;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VelocityEstimate)) return false;
        VelocityEstimate that = (VelocityEstimate) other;
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (!PackedOffset.areEqual(this.pixelsPerSecond, that.pixelsPerSecond)) return false;
        if (!Intrinsics.areEqual(this.confidence, that.confidence)) return false;
        if (this.durationMillis != that.durationMillis) return false;
        return PackedOffset.areEqual(this.offset, that.offset);
    }

    @Override
    public int hashCode() {
        // Combines the four fields in the same order as equals, with multiplier 31.
        int result = PackedOffset.hashCodeOf(this.pixelsPerSecond);
        result = (result * 31 + Float.floatToIntBits(this.confidence));
        result = (result * 31 + Long.hashCode(this.durationMillis));
        result = (result * 31 + PackedOffset.hashCodeOf(this.offset));
        return result;
    }

    @Override
    public String toString() {
        // Packed fields are printed through PackedOffset.toStringOf rather than as raw longs.
        return "VelocityEstimate(pixelsPerSecond=" + PackedOffset.toStringOf(this.pixelsPerSecond)
                + ", confidence=" + this.confidence
                + ", durationMillis=" + this.durationMillis
                + ", offset=" + PackedOffset.toStringOf(this.offset) + ")";
    }

    public static final Companion Companion = new Companion(null);
    public static final VelocityEstimate DEFAULT = new VelocityEstimate(PackedOffset.Companion.getZero(), 1.0f, 0L,
            PackedOffset.Companion.getZero(), null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Returns the same shared instance on every call.
         */
        public final VelocityEstimate getDefault() {
            return VelocityEstimate.DEFAULT;
        }
    }
}
