/*
 * Per-axis scale factors from one packed size to another. Each ratio divides the other size's
 * dimension by the first size's, the max and min variants pick the larger or smaller axis, and the
 * scale functions just delegate. Example: size 100×50 to other 200×200 gives width 2, height 4,
 * max 4, min 2.
 */
package unnamed;

public final class SizeScaleKt {
    public static final float widthScale(long size, long other) {
        return widthRatio(size, other);
    }

    public static final float heightScale(long size, long other) {
        return heightRatio(size, other);
    }

    public static final float maxScale(long size, long other) {
        return maxRatio(size, other);
    }

    public static final float minScale(long size, long other) {
        return minRatio(size, other);
    }

    public static final float widthRatio(long size, long other) {
        return Size.getWidth(other) / Size.getWidth(size);
    }

    public static final float heightRatio(long size, long other) {
        return Size.getHeight(other) / Size.getHeight(size);
    }

    public static final float maxRatio(long size, long other) {
        return Math.max(heightRatio(size, other), widthRatio(size, other));
    }

    public static final float minRatio(long size, long other) {
        return Math.min(heightRatio(size, other), widthRatio(size, other));
    }
}
