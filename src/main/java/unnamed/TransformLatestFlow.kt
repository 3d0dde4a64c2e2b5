/*
 * Channel-based flow operator that applies a suspending transform to each upstream value and
 * cancels the transform of an older value when a newer one arrives. Collection runs inside
 * coroutineScope. A LatestEmitCollector holding a shared job reference does the cancel-then-launch
 * step for every emission.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.assert
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.internal.SendingCollector

@Suppress("UNCHECKED_CAST")
internal class TransformLatestFlow<T, R>(
    internal val transform: suspend FlowCollector<R>.(value: T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, R>(flow, context, capacity, onBufferOverflow) {
    /**
     * Fusion builds a copy with the new context, capacity and overflow settings but the same
     * transform and source flow.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<R> = TransformLatestFlow(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun flowCollect(collector: FlowCollector<R>) {
        assert { collector is SendingCollector<*> }
        // coroutineScope returns only after the last launched transform completes.
        coroutineScope {
            // Job transforming the most recently emitted value
            val job = Ref.ObjectRef<Job?>()
            flow.collect(LatestEmitCollector(job, this, this@TransformLatestFlow, collector))
        }
    }
}
