/*
 * Zero-size ViewGroup that holds ViewLayer children and draws them only when at least one is
 * invalidated. It does not clip children, never measures or positions them, and is tagged to be
 * hidden from the layout inspector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.R
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.ViewLayer

internal open class ViewLayerContainer(context: Context) : ViewGroup(context) {

    init {
        clipChildren = false
        setTag(R.id.hide_in_inspector_tag, true)
    }

    /**
     * Calls ViewGroup.drawChild on the Compose canvas's native canvas, so one child can be drawn
     * outside dispatchDraw.
     */
    fun drawChildOnCanvas(canvas: androidx.compose.ui.graphics.Canvas, view: View, drawingTime: Long) {
        super.drawChild(canvas.nativeCanvas, view, drawingTime)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn only if at least one reports true from isInvalidated; otherwise the whole pass
        // is skipped.
        var result = false;
        val count = childCount
        if (count > 0) {
            var i = 0
            while (i != count) {
                // Every child must be a ViewLayer, or this cast throws.
                val child = getChildAt(i) as ViewLayer
                if (child.isInvalidated) {
                    result = true
                    break
                }
                i++
            }
        }

        if (result) {
            super.dispatchDraw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Always 0 x 0 whatever the specs; with the empty onLayout, this class never sizes or
        // places its children.
        setMeasuredDimension(0, 0)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
