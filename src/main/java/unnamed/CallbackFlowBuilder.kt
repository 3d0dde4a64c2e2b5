/*
 * A channel-backed flow builder that runs a producer block and then fails unless that block left
 * its channel closed. This makes each callbackFlow-style block end in awaitClose or close. Because
 * create rebuilds the same class with the original block, the check is kept when operators fuse
 * the flow with a new context, capacity or overflow policy.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

internal class CallbackFlowBuilder<T>(
    @JvmField internal val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBuilder<T>(
    block,
    context,
    capacity,
    onBufferOverflow
) {
    override suspend fun collectTo(collector: ProducerScope<T>) {
        super.collectTo(collector)
        // If the channel is still open once the inherited collection returns, the block finished
        // without awaiting close, and the flow fails with this message.
        if (!collector.isClosedForSend)
            error("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details.")
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> {
        // Returning this class rather than the parent keeps the closed-channel check after fusion.
        return CallbackFlowBuilder(block, context, capacity, onBufferOverflow)
    }
}
