/*
 * Animator evaluator that writes each interpolated width straight into a view's layout params.
 */
package unnamed

import android.animation.IntEvaluator
import android.view.View

class WidthEvaluator constructor(private val view: View) : IntEvaluator() {

    override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        // Linear interpolation: fraction 0.5 from 100 to 300 gives 200.
        val width = super.evaluate(fraction, startValue, endValue)
        val layoutParams = view.layoutParams
        layoutParams.width = width
        // Reassigning layoutParams requests a new layout, so the new width is shown.
        view.layoutParams = layoutParams
        return width
    }
}
