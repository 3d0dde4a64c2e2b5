/*
 * Builds channel producers on kotlinx coroutine internals, which the file-level suppression makes
 * reachable. produce wraps a new channel in a ProducerCoroutine that serves as both the running
 * coroutine and the returned ReceiveChannel. awaitClose, called inside that coroutine's block,
 * suspends until the channel closes and then runs a cleanup callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

internal suspend fun awaitClose(
    channel: ProducerScope<*>,
    invokeOnCompletion: () -> Unit,
) {
    // Only the producer's own coroutine may wait here, so the Job in the context must be the
    // ProducerScope itself.
    check(coroutineContext[Job] === channel) { "awaitClose() can only be invoked from the producer context" }
    try {
        // Resumes once the channel is closed by either side; if the coroutine is cancelled first,
        // the exception leaves from here instead.
        suspendCancellableCoroutine<Unit> { cont ->
            channel.invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // Runs after a normal close and after cancellation alike.
        invokeOnCompletion()
    }
}

internal fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    if (onCompletion != null) {
        // The handler receives the completion cause, which is null on normal completion.
        coroutine.invokeOnCompletion(onCompletion)
    }
    // The coroutine is passed as the receiver, so block sends into the channel through its
    // ProducerScope.
    coroutine.start(start, coroutine, block)
    return coroutine
}
