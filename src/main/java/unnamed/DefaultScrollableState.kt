/*
 * ScrollableState that forwards every scroll delta to onDelta, which returns how much of the delta
 * it consumed. Scrolls started through scroll run one at a time under a MutatorMutex.
 * dispatchRawDelta calls onDelta directly, without the mutex.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

class DefaultScrollableState(val onDelta: (Float) -> Float) : ScrollableState {
    private val scrollLogic = object : ScrollScope {
        override fun scrollBy(pixels: Float): Float {
            return onDelta(pixels)
        }
    }

    private val mutatorMutex = MutatorMutex()

    /**
     * This is Compose state, so readers of isScrollInProgress recompose when a scroll starts or
     * ends.
     */
    private val isScrolling = mutableStateOf(false)

    override val isScrollInProgress: Boolean get() = isScrolling.value

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        coroutineScope {
            // A new scroll of equal or higher priority cancels the running one; a scroll of lower
            // priority is cancelled instead.
            mutatorMutex.mutateWith(scrollLogic, scrollPriority) {
                isScrolling.value = true
                try {
                    block(this)
                } finally {
                    // This line runs even if block throws or is cancelled, so
                    // isScrollInProgress does not stay true.
                    isScrolling.value = false
                }
            }
        }
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return onDelta(delta)
    }
}
