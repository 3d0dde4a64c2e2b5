package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects the flow and ignores every emitted value.
 */
public suspend fun Flow<*>.collect(): Unit = collect(NopCollector)

/**
 * Collects the given [flow] into this collector.
 */
public suspend fun <T> FlowCollector<T>.emitAll(flow: Flow<T>) {
    // Throws before collecting anything if the calling coroutine is already cancelled.
    currentCoroutineContext().ensureActive()
    flow.collect(this)
}

/**
 * Launches a new coroutine in the given [scope] and performs [collect] on the flow.
 * Example of usage:
 * ```
 * flow.onEach { process(it) }
 *     .launchIn(uiScope)
 * ```
 */
public fun <T> Flow<T>.launchIn(scope: CoroutineScope): Job = scope.launch {
    // Values are discarded; the returned Job completes when the flow does.
    collect()
}
