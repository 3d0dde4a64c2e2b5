package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Delegates the frame wait to an AnimationPolicy in the coroutine context, when one is present.
 */
suspend fun <R> awaitInfiniteFrameNanos(
    onFrame: (frameTimeNanos: Long) -> R
): R {
    val animationPolicy = coroutineContext[AnimationPolicy]
    return if (animationPolicy != null) {
        animationPolicy.runInFrame { awaitFrameNanos(onFrame) }
    } else {
        awaitFrameNanos(onFrame)
    }
}
