package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits to the wrapped collector in the given context; the context state is computed once at
 * construction, not per emit.
 */
internal class UndispatchedFlowCollector<T>(
    collector: FlowCollector<T>,
    val context: CoroutineContext
) : FlowCollector<T> {
    private val contextState = i4e.b(context)

    // Emit block created once and reused by every emit call
    private val emitBlock = collector::emit

    override suspend fun emit(value: T) {
        h2e.b(context, value, contextState, emitBlock)
    }
}
