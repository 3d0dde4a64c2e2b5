package unnamed

import kotlin.math.absoluteValue

class DefaultFlingBehavior(
    @JvmField val flingDecay: DecayAnimationSpec<Float>,
) : FlingBehavior {
    override suspend fun performFling(
        request: ScrollScope,
        velocity: Float,
    ): Float {
        var outVelocity = velocity
        // only animate when the velocity is noticeable
        if (velocity.absoluteValue > 1f) {
            var lastValue = 0f
            AnimationState(
                initialValue = 0f,
                initialVelocity = velocity,
            ).animateDecay(flingDecay) {
                // Decay values are cumulative from 0, so only the change since the last frame is
                // scrolled.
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
