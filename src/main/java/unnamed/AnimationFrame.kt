package unnamed

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlin.coroutines.coroutineContext

/**
 * Delegates the frame wait to an InfiniteAnimationPolicy in the coroutine context, when one is present.
 */
suspend fun <R> awaitInfiniteFrameNanos(
    onFrame: (frameTimeNanos: Long) -> R
): R {
    val animationPolicy = coroutineContext[InfiniteAnimationPolicy]
    return if (animationPolicy != null) {
        animationPolicy.onInfiniteOperation { withFrameNanos(onFrame) }
    } else {
        withFrameNanos(onFrame)
    }
}
