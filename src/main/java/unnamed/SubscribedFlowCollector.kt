/*
 * A flow collector that forwards each emission to upstream and runs its subscription action
 * against a SafeCollector wrapping upstream. It then recurses into a chained
 * SubscribedFlowCollector, so nested actions run outermost first. Both upstream and action must be
 * set before use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

internal class SubscribedFlowCollector<T> : FlowCollector<T> {

    lateinit var upstream: FlowCollector<T>
    lateinit var action: suspend FlowCollector<T>.() -> Unit

    suspend fun onSubscription() {
        val subscriptionSink = SafeCollector(upstream, coroutineContext)
        try {
            action(subscriptionSink)
        } finally {
            // Runs even when action throws, releasing the intercepted state held by the
            // SafeCollector.
            subscriptionSink.releaseIntercepted()
        }

        (upstream as? SubscribedFlowCollector<*>)?.onSubscription()
    }

    override suspend fun emit(value: T) = upstream.emit(value)
}
