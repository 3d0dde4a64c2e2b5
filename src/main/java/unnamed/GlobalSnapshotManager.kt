/*
 * Starts, at most once per process, a loop on the Android main dispatcher that sends Compose
 * snapshot apply notifications whenever a global state write occurs.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

object GlobalSnapshotManager {

    private val started = AtomicBoolean(false)

    fun ensureStarted() {
        if (started.compareAndSet(false, true)) {
            // A conflated channel folds bursts of writes into one pending signal, so trySend never
            // blocks the writing thread.
            val channel = Channel<Unit>(
                capacity = Channel.CONFLATED,
            )

            // Every signal from the write observer triggers one apply pass.
            CoroutineScope(AndroidUiDispatcher.Main).launch {
                channel.consumeEach {
                    Snapshot.sendApplyNotifications()
                }
            }

            Snapshot.registerGlobalWriteObserver {
                channel.trySend(Unit)
            }
        }
    }
}
