/*
 * Draws one text-field selection handle at the manager's handle positions and routes its drag
 * gestures to the manager's observer; a separate check reports whether a handle lies within the
 * field's visible bounds.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

@Composable
internal fun TextFieldSelectionHandle(
    isStartHandle: Boolean,
    directions: Pair<ResolvedTextDirection, ResolvedTextDirection>,
    manager: TextFieldSelectionManager
) {
    // Keyed on handle side and manager, so the observer survives recomposition and pointerInput,
    // keyed on it, restarts gesture detection only when either changes.
    val observer = remember(isStartHandle, manager) {
        manager.handleDragObserver(isStartHandle)
    }
    val startPosition = manager.getHandlePosition(true)
    val endPosition = manager.getHandlePosition(false)
    val handlesCrossed = manager.value.selection.reversed
    SelectionHandle(
        offsetStart = startPosition,
        offsetEnd = endPosition,
        isStartHandle = isStartHandle,
        direction = directions,
        handlesCrossed = handlesCrossed,
        modifier = Modifier.pointerInput(observer) {
            detectDownAndDragGesturesWithObserver(observer)
        },
        content = null
    )
}

internal fun TextFieldSelectionManager.isHandleVisible(isStartHandle: Boolean): Boolean {
    // Without state or layout coordinates the handle counts as hidden; containsInclusive treats a
    // position on the edge as visible.
    val localBounds = state?.layoutCoordinates?.let {
        it.visibleBounds()
    } ?: return false
    return localBounds.containsInclusive(getHandlePosition(isStartHandle))
}
