/*
 * Runs one block at a time per instance and lets a caller of equal or higher priority cancel the
 * running one. mutateWith records its caller as current and cancels the previous holder's job, or
 * throws CancellationException when that holder outranks it. It then waits for the mutex to run
 * the block.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MutatorMutex2 {
    class Mutator(val priority: MutatePriority, val job: Job) {
        /**
         * Ties win, so an equal-priority caller cancels the current one.
         */
        fun hasPriorityOver(other: Mutator) = priority >= other.priority
        fun cancel() = job.cancel()
    }

    private val currentMutator = AtomicReference<Mutator?>(null)
    private val mutex = Mutex()

    suspend fun <T, R> mutateWith(
        receiver: T,
        priority: MutatePriority,
        block: suspend T.() -> R
    ) = coroutineScope {
        val mutator = Mutator(priority, coroutineContext[Job]!!)

        tryMutate(mutator)

        mutex.withLock {
            try {
                receiver.block()
            } finally {
                // Clears only if this caller is still current, so a newer caller that took over
                // stays recorded.
                currentMutator.compareAndSet(mutator, null)
            }
        }
    }

    private fun tryMutate(mutatePriority: Mutator) {
        while (true) {
            val oldMutator = currentMutator.get()
            if (oldMutator == null || mutatePriority.hasPriorityOver(oldMutator)) {
                if (currentMutator.compareAndSet(oldMutator, mutatePriority)) {
                    oldMutator?.cancel()
                    break
                }
            } else {
                throw CancellationException("Current" +
                        " mutation had a higher priority")
            }
        }
    }
}
