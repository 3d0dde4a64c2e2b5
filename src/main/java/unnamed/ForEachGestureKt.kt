/*
 * Runs a pointer-input block repeatedly as a gesture loop. After each pass, or after a cancelled
 * pass while the coroutine is still active, it waits in the Final pass until no pointer is
 * pressed, so a new gesture never starts mid-press.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

suspend fun AwaitPointerEventScope.awaitAllPointersUp(): Unit {
    if (allPointersUp()) {
        return
    }
    var event = awaitPointerEvent(PointerEventPass.Final)
    // Events keep being consumed until one reports no pressed change.
    while (event.changes.any { it.pressed }) {
        event = awaitPointerEvent(PointerEventPass.Final)
    }
}

internal fun AwaitPointerEventScope.allPointersUp(): Boolean {
    // An event with no changes counts as all pointers up.
    return currentEvent.changes.indices.all { currentEvent.changes[it].pressed.not() }
}

suspend fun PointerInputScope.forEachGesture(block: suspend PointerInputScope.() -> Unit): Unit {
    while (coroutineContext.isActive) {
        try {
            block()
            awaitAllPointersUpScoped()
        } catch (e: CancellationException) {
            // A cancelled gesture still waits for every pointer to lift while the coroutine is active
            if (coroutineContext.isActive) {
                awaitAllPointersUpScoped()
            } else {
                // Cancellation of the coroutine itself is rethrown, ending the loop.
                throw e
            }
        }
    }
}

suspend fun PointerInputScope.awaitAllPointersUpScoped(): Unit {
    awaitPointerEventScope { awaitAllPointersUp() }
}
