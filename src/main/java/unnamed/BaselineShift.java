/*
 * Wraps a float multiplier for a baseline shift, with preset floats for superscript (0.5),
 * subscript (-0.5) and none (0). Static helpers work on the bare float, and the instance equals,
 * hashCode and toString pass the stored multiplier to those helpers, so boxed and unboxed
 * comparisons agree.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BaselineShift {
    public static final Companion Companion = new Companion(null);
    public final float multiplier;
    /**
     * constructorImpl returns its argument unchanged, so these constants are plain floats, not
     * BaselineShift objects.
     */
    public static final float SUPERSCRIPT = constructorImpl(0.5f);
    public static final float SUBSCRIPT = constructorImpl(-0.5f);
    public static final float NONE = constructorImpl(0.0f);

    public BaselineShift(float f) {
        this.multiplier = f;
    }

    public final float getMultiplier() {
        return this.multiplier;
    }

    @Override
    public String toString() {
        return toStringImpl(getMultiplier());
    }

    public static final BaselineShift boxImpl(float f) {
        return new BaselineShift(f);
    }

    public static float constructorImpl(float f) {
        return f;
    }

    public static boolean equalsImpl(float f, Object obj) {
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f does not equal -0.0f.
        return (obj instanceof BaselineShift) && Float.compare(f, ((BaselineShift) obj).getMultiplier()) == 0;
    }

    public static final boolean equalsImpl0(float f, float f2) {
        return Float.compare(f, f2) == 0;
    }

    public static final float getNone() {
        return NONE;
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(getMultiplier());
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(getMultiplier(), obj);
    }

    public static int hashCodeImpl(float f) {
        // This matches equalsImpl: floatToIntBits gives 0.0f and -0.0f different hashes, just as
        // Float.compare treats them as unequal.
        return Float.floatToIntBits(f);
    }

    public static String toStringImpl(float f) {
        return "BaselineShift(multiplier=" + f + ')';
    }

    /**
     * getNone here forwards to the static getNone, so it returns the 0.0f constant.
     */
    public static final class Companion {
        public final float getNone() {
            return BaselineShift.getNone();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
