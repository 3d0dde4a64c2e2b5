/*
 * Builds RoundedRect values from coordinates and corner radii packed into longs, and tests whether
 * all corners share one circular radius.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedRectKt {
    /**
     * All four corners share one packed radius.
     */
    public static final RoundedRect createUniformRect(float left, float top, float right, float bottom, float radiusX, float radiusY) {
        long radius = CornerRadiusPacker.pack(radiusX, radiusY);
        return new RoundedRect(left, top, right, bottom, radius, radius, radius, radius, null);
    }

    public static final RoundedRect fromRect(Rect2 rect, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        // Throws if rect is null, before any field is read.
        Intrinsics.checkNotNullParameter(rect, "rect");
        return new RoundedRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom(), topLeft, topRight, bottomRight, bottomLeft, null);
    }

    /**
     * Unpacks x and y from cornerRadius and packs them again through createUniformRect.
     */
    public static final RoundedRect createRoundedRectFromPacked(float left, float top, float right, float bottom, long cornerRadius) {
        return createUniformRect(left, top, right, bottom, CornerRadius.getX(cornerRadius), CornerRadius.getY(cornerRadius));
    }

    /**
     * True only if all eight radius components equal the top-left x. Example: every corner (4, 4)
     * gives true, while a single corner (4, 6) gives false. A NaN component makes the result
     * false, since float == never holds for NaN.
     */
    public static final boolean hasUniformCorners(RoundedRect roundedRect) {
        Intrinsics.checkNotNullParameter(roundedRect, "<this>");
        return CornerRadius.getX(roundedRect.getTopLeftRadius()) == CornerRadius.getY(roundedRect.getTopLeftRadius()) && CornerRadius.getX(roundedRect.getTopLeftRadius()) == CornerRadius.getX(roundedRect.getTopRightRadius()) && CornerRadius.getX(roundedRect.getTopLeftRadius()) == CornerRadius.getY(roundedRect.getTopRightRadius()) && CornerRadius.getX(roundedRect.getTopLeftRadius()) == CornerRadius.getX(roundedRect.getBottomRightRadius()) && CornerRadius.getX(roundedRect.getTopLeftRadius()) == CornerRadius.getY(roundedRect.getBottomRightRadius()) && CornerRadius.getX(roundedRect.getTopLeftRadius()) == CornerRadius.getX(roundedRect.getBottomLeftRadius()) && CornerRadius.getX(roundedRect.getTopLeftRadius()) == CornerRadius.getY(roundedRect.getBottomLeftRadius());
    }
}
