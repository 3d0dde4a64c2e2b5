/*
 * Drains a receive channel into a flow collector and cancels the channel once draining ends,
 * normally or with an error; emitAll always asks for that cancel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ensureActive

/**
 * Emits all the elements received from the given [channel] to this flow
 * and closes the [channel] when it finishes.
 */
suspend fun <T> FlowCollector<T>.emitAll(channel: ReceiveChannel<T>) = emitAllImpl(channel, close = true)

private suspend fun <T> FlowCollector<T>.emitAllImpl(
    channel: ReceiveChannel<T>,
    close: Boolean
) {
    ensureActive()
    try {
        while (true) {
            // receiveCatching reports closure instead of throwing; a close cause is rethrown, and
            // a plain close ends the loop.
            val result = channel.receiveCatching()
            if (result.isClosed) {
                result.exceptionOrNull()?.let { throw it }
                break
            } else {
                emit(result.getOrThrow())
            }
        }
    } catch (e: Throwable) {
        // Any failure, including one thrown by emit downstream, cancels the channel with that
        // cause before rethrowing.
        if (close) {
            channel.cancelConsumed(e)
        }
        throw e
    }
    if (close) {
        channel.cancelConsumed(null)
    }
}
