package unnamed

import android.view.View

/** How much of a list item shows inside its (horizontal) list. */
object ViewVisibility {

    /** The share of the child's width that lies inside the parent's bounds, 0 to 100. */
    @JvmStatic
    fun visiblePercent(child: View, parent: View): Int {
        val width = child.width
        if (width <= 0) return 0
        val visible = minOf(child.right, parent.width) - maxOf(child.left, 0)
        return (maxOf(visible, 0) * 100) / width
    }
}
