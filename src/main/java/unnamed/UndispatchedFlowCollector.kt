/*
 * Wraps a FlowCollector so each value is emitted inside a fixed context through the internal
 * undispatched helper, with thread-context state computed once at construction. The suppression
 * grants access to those kotlinx.coroutines internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

internal class UndispatchedFlowCollector<T>(
    collector: FlowCollector<T>,
    val context: CoroutineContext
) : FlowCollector<T> {
    private val contextState = threadContextElements(context)

    // Emit block created once and reused by every emit call
    private val emitBlock = collector::emit

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, contextState, emitBlock)
    }
}
