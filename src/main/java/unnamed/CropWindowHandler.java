/*
 * Hit-tests a touch point against the current crop window and turns the touched part into a
 * CropMoveHandler. The window is copied in through setCropRect, bounds come from applyOptions, and
 * offset and scale come from setCropOffsetAndScale. getShapeHandle then picks a finder by crop
 * shape, and each finder returns a handle type, or null when nothing usable was touched. Hit zones
 * use the square-shaped distance below, not a circular one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.RectF;

import com.canhub.cropper.CropImageView;

import kotlin.NoWhenBranchMatchedException;

public final class CropWindowHandler {
    /**
     * Holds its own coordinates: setCropRect copies values in, so later edits to the caller's
     * RectF don't reach it.
     */
    public final RectF cropRect = new RectF();
    public float cropX;
    public float cropY;
    /**
     * Scratch rectangle returned by getRectCopy; it is reused, so each call overwrites what the
     * previous caller got.
     */
    public final RectF cropRectCopy = new RectF();
    public float viewBottom;
    public float viewLeft;
    public float viewRight;
    public float viewTop;
    public float cropWidth;
    public float cropHeight;
    /**
     * Scales start at 1, so the bound calculations divide by 1 until setCropOffsetAndScale runs.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    public final void setCropRect(RectF rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        this.cropRect.set(rect);
    }

    public final void setCropOffsetAndScale(float cropX, float cropY, float scaleX, float scaleY) {
        this.cropX = cropX;
        this.cropY = cropY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Copies only the six bound values; the crop window itself is left as it is.
     */
    public final void applyOptions(CropOptions options) {
        Intrinsics.checkNotNullParameter(options, "options");
        this.viewLeft = options.viewLeft;
        this.viewTop = options.viewTop;
        this.viewRight = options.viewRight;
        this.viewBottom = options.viewBottom;
        this.cropWidth = options.cropWidth;
        this.cropHeight = options.cropHeight;
    }

    /**
     * Callers may change the returned rectangle without affecting cropRect, but must not hold it
     * across calls.
     */
    public final RectF getRectCopy() {
        this.cropRectCopy.set(this.cropRect);
        return this.cropRectCopy;
    }

    /**
     * Each shape goes to one finder, and a non-null handle is wrapped with this handler and the
     * touch point; a null handle, meaning nothing was hit, returns null. The default branch throws
     * for any CropShape constant not listed here.
     */
    public final CropMoveHandler getShapeHandle(float x, float y, float threshold, CropImageView.CropShape shape, boolean allowCenterMove) {
        Intrinsics.checkNotNullParameter(shape, "cropShape");
        CropMoveHandler.HandleType handle = null;
        switch (shape) {
            case RECTANGLE:
                handle = findRectangleHandle(x, y, threshold, allowCenterMove);
                break;
            case OVAL:
                handle = findOvalHandle(x, y, allowCenterMove);
                break;
            case RECTANGLE_VERTICAL_ONLY:
                handle = findVerticalHandle(x, y, threshold, allowCenterMove);
                break;
            case RECTANGLE_HORIZONTAL_ONLY:
                handle = findHorizontalHandle(x, y, threshold, allowCenterMove);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        CropMoveHandler.HandleType handle2 = handle;
        return handle2 != null ? new CropMoveHandler(handle2, this, x, y) : null;
    }

    /**
     * Large only when both sides are at least 100; e.g. 150 by 80 is small because the height
     * falls short.
     */
    public final boolean isLargeEnough() {
        if (!(this.cropRect.width() < 100.0f) && !(this.cropRect.height() < 100.0f)) {
            return true;
        }
        return false;
    }

    public final boolean isSmall() {
        return !isLargeEnough();
    }

    /**
     * Square zone: with corner (100, 100) and threshold 5, a touch at (105, 97) hits, since max(5,
     * 3) = 5.
     */
    public final boolean isCornerHit(float x, float y, float cornerX, float cornerY, float threshold) {
        return distance(x, y, cornerX, cornerY) <= threshold;
    }

    /**
     * Both ends are excluded strictly, so a touch level with the edge but past left or right never
     * counts as an edge hit.
     */
    public final boolean isHorizontalEdgeHit(float x, float y, float left, float right, float edgeY, float threshold) {
        return x > left && x < right && Math.abs(y - edgeY) <= threshold;
    }

    public final boolean isVerticalEdgeHit(float x, float y, float edgeX, float top, float bottom, float threshold) {
        return Math.abs(x - edgeX) <= threshold && y > top && y < bottom;
    }

    public final CropMoveHandler.HandleType findOvalHandle(float x, float y, boolean allowCenterMove) {
        // the oval's bounds are split into a 6x6 grid: outer cells are handles, the inner block is the center
        CropMoveHandler.HandleType handle;
        // Threshold is not used, and points outside the bounds still fall into the nearest outer
        // column and row. So every point maps to a handle, except the inner block when center
        // moves are off. Example: a 120 by 60 oval at (0, 0) gives cells of 20 by 10; a touch at
        // (50, 55) lands in the middle column and bottom row, so BOTTOM.
        float cellW = this.cropRect.width() / 6.0f;
        RectF rect = this.cropRect;
        float left = rect.left;
        float cellH = rect.height() / 6.0f;
        float top = this.cropRect.top;
        float rowMid1Y = top + cellH;
        float rowMid2Y = top + (5 * cellH);
        if (x < left + cellW) {
            if (y < rowMid1Y) {
                handle = CropMoveHandler.HandleType.TOP_LEFT;
            } else if (y < rowMid2Y) {
                handle = CropMoveHandler.HandleType.LEFT;
            } else {
                handle = CropMoveHandler.HandleType.BOTTOM_LEFT;
            }
        } else if (x < left + (5 * cellW)) {
            if (y < rowMid1Y) {
                handle = CropMoveHandler.HandleType.TOP;
            } else if (y < rowMid2Y) {
                if (allowCenterMove) {
                    handle = CropMoveHandler.HandleType.CENTER;
                } else {
                    handle = null;
                }
            } else {
                handle = CropMoveHandler.HandleType.BOTTOM;
            }
        } else if (y < rowMid1Y) {
            handle = CropMoveHandler.HandleType.TOP_RIGHT;
        } else if (y < rowMid2Y) {
            handle = CropMoveHandler.HandleType.RIGHT;
        } else {
            handle = CropMoveHandler.HandleType.BOTTOM_RIGHT;
        }
        return handle;
    }

    public final CropMoveHandler.HandleType findRectangleHandle(float x, float y, float threshold, boolean allowCenterMove) {
        CropMoveHandler.HandleType handle;
        RectF rect = this.cropRect;
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;
        // Corners are tried first and in this order. When the rectangle is narrower than twice the
        // threshold and zones overlap, top-left beats top-right and the top corners beat the
        // bottom ones.
        if (isCornerHit(x, y, left, top, threshold)) {
            handle = CropMoveHandler.HandleType.TOP_LEFT;
        } else if (isCornerHit(x, y, right, top, threshold)) {
            handle = CropMoveHandler.HandleType.TOP_RIGHT;
        } else if (isCornerHit(x, y, left, bottom, threshold)) {
            handle = CropMoveHandler.HandleType.BOTTOM_LEFT;
        } else if (isCornerHit(x, y, right, bottom, threshold)) {
            handle = CropMoveHandler.HandleType.BOTTOM_RIGHT;
        } else if (allowCenterMove && isInsideRect(x, y, left, top, right, bottom) && isSmall()) {
            handle = CropMoveHandler.HandleType.CENTER;
        } else if (isHorizontalEdgeHit(x, y, left, right, top, threshold)) {
            handle = CropMoveHandler.HandleType.TOP;
        } else if (isHorizontalEdgeHit(x, y, left, right, bottom, threshold)) {
            handle = CropMoveHandler.HandleType.BOTTOM;
        } else if (isVerticalEdgeHit(x, y, left, top, bottom, threshold)) {
            handle = CropMoveHandler.HandleType.LEFT;
        } else if (isVerticalEdgeHit(x, y, right, top, bottom, threshold)) {
            handle = CropMoveHandler.HandleType.RIGHT;
        } else if (allowCenterMove && isInsideRect(x, y, left, top, right, bottom) && !isSmall()) {
            handle = CropMoveHandler.HandleType.CENTER;
        } else {
            handle = null;
        }
        return handle;
    }

    /**
     * Only two handles, left and right, each a square zone around the midpoint of its side; left
     * wins if both zones contain the point.
     */
    public final CropMoveHandler.HandleType findHorizontalHandle(float x, float y, float threshold, boolean allowCenterMove) {
        CropMoveHandler.HandleType handle;
        RectF rect = this.cropRect;
        if (distance(x, y, rect.left, rect.centerY()) <= threshold) {
            handle = CropMoveHandler.HandleType.LEFT;
        } else if (distance(x, y, rect.right, rect.centerY()) <= threshold) {
            handle = CropMoveHandler.HandleType.RIGHT;
        } else if (allowCenterMove && isInsideRect(x, y, rect.left, rect.top, rect.right, rect.bottom)) {
            handle = CropMoveHandler.HandleType.CENTER;
        } else {
            handle = null;
        }
        return handle;
    }

    /**
     * Same as the horizontal finder, but for top and bottom at the horizontal center.
     */
    public final CropMoveHandler.HandleType findVerticalHandle(float x, float y, float threshold, boolean allowCenterMove) {
        CropMoveHandler.HandleType handle;
        if (distance(x, y, this.cropRect.centerX(), this.cropRect.top) <= threshold) {
            handle = CropMoveHandler.HandleType.TOP;
        } else if (distance(x, y, this.cropRect.centerX(), this.cropRect.bottom) <= threshold) {
            handle = CropMoveHandler.HandleType.BOTTOM;
        } else if (allowCenterMove) {
            RectF rect = this.cropRect;
            if (isInsideRect(x, y, rect.left, rect.top, rect.right, rect.bottom)) {
                handle = CropMoveHandler.HandleType.CENTER;
            } else {
                handle = null;
            }
        } else {
            handle = null;
        }
        return handle;
    }

    /**
     * Chebyshev distance: offsets of 3 and 4 give 4, not 5.
     */
    public final float distance(float x1, float y1, float x2, float y2) {
        return Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
    }

    /**
     * Strict bounds, so a point exactly on the border is not inside.
     */
    public final boolean isInsideRect(float x, float y, float left, float top, float right, float bottom) {
        return x > left && x < right && y > top && y < bottom;
    }

    /**
     * The bound calculations divide by the current scale; with scale 1 the divided values are used
     * as they are.
     */
    public final float computeMinX() {
        return RangeUtils.coerceAtLeast(this.viewLeft, this.viewRight / this.scaleX);
    }

    public final float computeMinY() {
        return RangeUtils.coerceAtLeast(this.viewTop, this.viewBottom / this.scaleY);
    }

    public final float computeMaxX() {
        return RangeUtils.coerceAtMost(this.cropX, this.cropWidth / this.scaleX);
    }

    public final float computeMaxY() {
        return RangeUtils.coerceAtMost(this.cropY, this.cropHeight / this.scaleY);
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final float getScaleY() {
        return this.scaleY;
    }
}
