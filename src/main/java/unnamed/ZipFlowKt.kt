/*
 * Merges several flows into one that emits a transformed value built from the latest element of
 * each flow, once every flow has emitted. The two-flow combine delegates to the public library
 * combine. combineFour and combineUnsafe call the internal combineInternal directly, passing it an
 * array factory that returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine as combineFlows
import kotlinx.coroutines.flow.internal.combineInternal

public fun <T1, T2, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (a: T1, b: T2) -> R
): Flow<R> {
    return combineFlows(flow1, flow2, transform)
}

/**
 * Combines four flows.
 */
public fun <T1, T2, T3, T4, R> Flow<T1>.combineFour(
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    transform: suspend (T1, T2, T3, T4) -> R
): Flow<R> {
    val flows = arrayOf(this, flow2, flow3, flow4)
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            collector.combineInternal(flows, nullArrayProvider<Any>()) {
                // Slot i holds the latest value from flows[i], so the index order here must match
                // the arrayOf order above.
                emit(transform(it[0] as T1, it[1] as T2, it[2] as T3, it[3] as T4))
            }
        }
    }
}

public fun <T1, T2, R> combineUnsafe(
    a: Flow<T1>,
    b: Flow<T2>,
    transform: suspend (a: T1, b: T2) -> R
): Flow<R> {
    return object : Flow<R> {
        override suspend fun collect(collector: FlowCollector<R>) {
            // Same indexing rule as combineFour: it[0] comes from a and it[1] comes from b.
            collector.combineInternal(arrayOf(a, b), nullArrayProvider<Any>()) {
                emit(transform(it[0] as T1, it[1] as T2))
            }
        }
    }
}

// Array factory that always yields null.
public fun <T> nullArrayProvider() = NullProviderFn as () -> Array<T>?
