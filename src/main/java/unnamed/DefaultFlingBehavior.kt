/*
 * Turns a fling velocity into a decay animation whose per-frame movement is passed to scrollBy,
 * and returns the velocity left when the animation ends or stops.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.absoluteValue

class DefaultFlingBehavior(
    @JvmField val flingDecay: DecayAnimationSpec<Float>,
) : FlingBehavior {
    override suspend fun ScrollScope.performFling(
        velocity: Float,
    ): Float {
        // Inside the animateDecay block, this is the animation scope, so the scroll scope is kept
        // here.
        val request = this
        var outVelocity = velocity
        // only animate when the velocity is noticeable
        if (velocity.absoluteValue > 1f) {
            // The animation starts at 0, so values 0, 12, 20 give deltas of 12 then 8.
            var lastValue = 0f
            AnimationState(
                initialValue = 0f,
                initialVelocity = velocity,
            ).animateDecay(flingDecay) {
                val delta = value - lastValue
                val consumed = request.scrollBy(delta)
                lastValue = value
                outVelocity = this.velocity
                // avoid rounding errors and stop if anything is unconsumed
                if ((delta - consumed).absoluteValue > 0.5f) this.cancelAnimation()
            }
        }
        return outVelocity
    }
}
