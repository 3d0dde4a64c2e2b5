package unnamed

import android.graphics.Rect
import android.view.View

/**
 * The share (0 to 1) of this view's area that is visible on screen; 0 for a view that is not laid
 * out or not shown at all. VideoRecyclerView gives its shared player to the most visible video row.
 */
fun View.visibleAreaRatio(): Float {
    val area = width.toFloat() * height
    if (area <= 0f) return 0f
    val visible = Rect()
    if (!getLocalVisibleRect(visible)) return 0f
    return visible.width().toFloat() * visible.height() / area
}
