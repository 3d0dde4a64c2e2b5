/*
 * Runs suspend blocks one at a time, and a new block can cancel the block already recorded as
 * pending. mutate records a Mutation for its own coroutine, swaps it in through replaceMutation,
 * and only then waits on the Mutex.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

internal class MutatorMutex() {

    private val pendingMutation = AtomicReference<Mutation?>(null)

    private val mutex = Mutex()

    suspend fun <R> mutate(
        priority: MutatePriority = MutatePriority.Default,
        block: suspend () -> R
    ): R = coroutineScope {
        // A later mutation cancels this Job; inside coroutineScope the Job is never null.
        val mutation = Mutation(priority, coroutineContext[Job]!!)
        replaceMutation(mutation)
        mutex.withLock {
            try {
                block()
            } finally {
                // The slot is cleared only if it still holds this mutation, so a newer mutation
                // that was swapped in stays in place.
                pendingMutation.compareAndSet(mutation, null)
            }
        }
    }

    // Installs the new mutation, cancelling the previous one unless it has a higher priority.
    private fun replaceMutation(mutation: Mutation) {
        while (true) {
            val oldMutation = pendingMutation.get()
            if (oldMutation != null && !mutation.hasPriorityOver(oldMutation)) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (pendingMutation.compareAndSet(oldMutation, mutation)) {
                oldMutation?.cancel()
                return
            }
        }
    }

    private class Mutation(
        val priority: MutatePriority,
        val job: Job
    ) {
        /**
         * Ties win because the check is >=: when two Default mutations meet, the newer one cancels
         * the older one.
         */
        fun hasPriorityOver(other: Mutation): Boolean = priority >= other.priority
        fun cancel() = job.cancel()
    }
}
