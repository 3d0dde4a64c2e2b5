/*
 * Immutable pair of a stroke width and a Brush with value equality: two instances are equal when
 * their widths compare equal as floats and their brushes are equal, and hashCode combines the same
 * two parts.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class BorderStrokeValue {
    public final float width;
    public final Brush brush;
    public BorderStrokeValue(float width, Brush brush) {
        this.width = width;
        this.brush = brush;
    }
    /**
     * Marker overload that only forwards width and brush; the marker argument is ignored.
     */
    public BorderStrokeValue(float width, Brush brush, DefaultConstructorMarker marker) {
        this(width, brush);
    }
    public final Brush getBrush() {
        return this.brush;
    }
    public final float getWidth() {
        return this.width;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BorderStrokeValue)) {
            return false;
        } else {
            // Float.compare treats 0.0 and -0.0 as different and NaN as equal to NaN, unlike the
            // == operator.
            float ownWidth = this.getWidth();
            BorderStrokeValue other = (BorderStrokeValue)obj;
            // Width is compared and hashed as a float value so that equals and hashCode stay
            // consistent with each other.
            if (Float.compare(ownWidth, other.getWidth()) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.brush, other.brush)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        return Float.hashCode(this.getWidth()) * 31 + this.brush.hashCode();
    }

    public String toString() {
        // Width is printed with a .dp suffix, so width 2.0 gives BorderStroke(width=2.0.dp,
        // brush=...).
        return "BorderStroke(width=" + this.getWidth() + ".dp" + ", brush=" + this.brush + ')';
    }
}
