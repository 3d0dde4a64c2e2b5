/*
 * Immutable four-edge inset value with factories that reuse the shared EMPTY instance for all-zero
 * input. It offers a per-edge maximum and conversions to and from the Android Rect and Insets
 * types. Equality and hashing compare all four edges.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

/**
 * Class holding insets information used to inset the edges of rectangular areas.
 */
public final class Insets2 {

    /**
     * of returns this instance whenever every edge is 0, but the public constructor still creates
     * new all-zero objects, so reference checks against EMPTY hold only for values built through
     * the factories.
     */
    public static final Insets2 EMPTY = new Insets2(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes each edge on its own, so the max of (1,5,0,0) and (3,2,0,0) is (3,5,0,0); a null
     * argument throws NullPointerException.
     */
    public static Insets2 max(Insets2 a, Insets2 b) {
        return Insets2.of(
                Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom)
        );
    }

    public static Insets2 of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return Insets2.EMPTY;
        }

        return new Insets2(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;

        // Requires the exact class; because the class is final, this matches an instanceof test.
        if (obj.getClass() == Insets2.class) {
            Insets2 other = (Insets2) obj;
            if (this.bottom != other.bottom)
                return false;
            if (this.left != other.left)
                return false;
            if (this.right != other.right)
                return false;
            if (this.top != other.top)
                return false;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies the Rect's left, top, right and bottom fields unchanged into the four edges.
     */
    public static Insets2 fromRect(Rect r) {
        return of(r.left, r.top, r.right, r.bottom);
    }

    public static Insets2 fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toInsets() {
        return InsetsHelper.create(left, top, right, bottom);
    }

    @Override
    public int hashCode() {
        // Folds the edges in the order left, top, right, bottom with multiplier 31; for example,
        // (1,0,0,0) hashes to 29791.
        int hash = this.left;
        hash = 31 * hash + this.top;
        hash = 31 * hash + this.right;
        hash = 31 * hash + this.bottom;

        return hash;
    }

    @Override
    public String toString() {
        // The label printed is Insets, not the class name.
        return "Insets{" + "left=" + left + ", top=" + top + ", right=" + right + ", bottom="
                + bottom + "}";
    }

    public static class InsetsHelper {
        public static Insets create(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }
}
