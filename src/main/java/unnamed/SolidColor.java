/*
 * Brush wrapping a single long color value; equals, hashCode and toString delegate to Color
 * helpers on that value.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class SolidColor extends Brush {
    public final long value;

    public SolidColor(long j) {
        super(null);
        this.value = j;
    }

    /**
     * Marker-taking constructor that simply forwards the value.
     */
    public SolidColor(long j, DefaultConstructorMarker defaultConstructorMarker) {
        this(j);
    }

    @Override
    public void a(long j, Paint p, float f) {
        Intrinsics.checkNotNullParameter(p, "p");
        // Alpha is set to 1.0f before the color is written; when f is exactly 1.0 the stored value
        // is passed unchanged and the Color.o call is skipped.
        p.setAlpha(1.0f);
        p.h(f == 1.0f ? getValue() : Color.o(getValue(), Color.r(getValue()) * f, 0.0f, 0.0f, 0.0f, 14, null));
        if (p.o() != null) {
            p.n(null);
        }
    }

    public final long getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolidColor)) {
            return false;
        }
        // Only another SolidColor can be equal, and the values are compared through Color.q rather
        // than with ==.
        return Color.q(getValue(), ((SolidColor) obj).getValue());
    }

    public int hashCode() {
        return Color.w(getValue());
    }

    public String toString() {
        return "SolidColor(value=" + Color.x(getValue()) + ')';
    }
}
