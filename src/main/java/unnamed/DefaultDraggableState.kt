/*
 * Turns drags into calls to onDelta: each drag block gets a callback that forwards every delta,
 * and dragMutex makes drags run one at a time.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlinx.coroutines.coroutineScope

class DefaultDraggableState(val onDelta: (Float) -> Unit) : DraggableState {

    private val dragScope: FloatCallback = object : FloatCallback {
        override fun accept(newValue: Float) {
            onDelta(newValue)
        }
    }

    private val dragMutex = MutatorMutex()

    override suspend fun drag(dragPriority: InputMode, block: suspend (FloatCallback) -> Unit) {
        coroutineScope {
            // valueOf throws IllegalArgumentException if dragPriority's name has no MutatePriority
            // constant with the same name.
            dragMutex.mutateWith(dragScope, MutatePriority.valueOf(dragPriority.name), block)
        }
    }
}
