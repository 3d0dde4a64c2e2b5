/*
 * Fold step that switches each thread context element onto the current thread and records it in
 * the shared ThreadState.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlin.jvm.internal.Lambda

internal object ElementUpdater : Lambda<ThreadState>(2),
    Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(
        state: ThreadState,
        element: CoroutineContext.Element
    ): ThreadState {
        if (element is ThreadContextElement<*>) {
            val nzState = element as ThreadContextElement<Any?>
            // The returned previous value is stored beside its element by append.
            val nzOldValue = nzState.updateThreadContext(state.context)
            state.append(nzState, nzOldValue)
        }
        return state
    }
}
