/*
 * Adds three Modifier extensions that attach a suspending pointer-input block keyed by one key,
 * two keys or any number of keys. Each one uses composed, so every modified element gets its own
 * remembered state. It reads the current density and view configuration, remembers a
 * PointerInputFilter keyed on density, runs the block on that filter inside a LaunchedEffect, and
 * returns the filter as the modifier. The filter therefore serves both as the block's receiver
 * scope and as the resulting modifier.
 */
package unnamed

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.unit.Density

val defaultOptions = TwoFlags(false, true)

/**
 * A single shared PointerEvent whose list of changes is empty.
 */
val emptyState = PointerEvent(emptyList())

fun Modifier.pointerInputWithTwoKeys(
    key1: Any?,
    key2: Any?,
    block: suspend AwaitPointerEventScope.() -> Unit
): Modifier = composed(
    inspectorInfo = if (isDebugInspectorInfoEnabled) {
        {
            // These entries only feed inspection tooling; when debug inspector info is off,
            // NoInspectorInfo is passed and the lambda is never built.
            name = "pointerInput"
            properties["key1"] = key1
            properties["key2"] = key2
            properties["block"] = block
        }
    } else {
        NoInspectorInfo
    }
) {
    val density: Density = LocalDensity.current
    val viewConfiguration: ViewConfiguration = LocalViewConfiguration.current
    // The filter is only recreated when the density changes
    val pointerInputFilter: PointerInputFilter =
        remember(density) {
            // viewConfiguration is captured only when the filter is created, and density is the
            // only remember key. A later change to the view configuration alone keeps the old
            // filter.
            PointerInputFilter(viewConfiguration, density)
        }
    // Restarts the block whenever the filter or one of the keys changes
    LaunchedEffect(pointerInputFilter, key1, key2) {
        pointerInputFilter.block()
    }
    pointerInputFilter
}

fun Modifier.pointerInputWithKey(
    key1: Any?,
    block: suspend AwaitPointerEventScope.() -> Unit
): Modifier = composed(
    inspectorInfo = if (isDebugInspectorInfoEnabled) {
        {
            name = "pointerInput"
            properties["key1"] = key1
            properties["block"] = block
        }
    } else {
        NoInspectorInfo
    }
) {
    val density: Density = LocalDensity.current
    val viewConfiguration: ViewConfiguration = LocalViewConfiguration.current
    val pointerInputFilter: PointerInputFilter =
        remember(density) {
            PointerInputFilter(viewConfiguration, density)
        }

    // A change to key1 cancels the running block and restarts it on the same filter. A new density
    // makes a new filter, which also restarts the block.
    LaunchedEffect(pointerInputFilter, key1) {
        pointerInputFilter.block()
    }
    pointerInputFilter
}

fun Modifier.pointerInputWithKeys(
    vararg keys: Any?,
    block: suspend AwaitPointerEventScope.() -> Unit
): Modifier = composed(
    inspectorInfo = if (isDebugInspectorInfoEnabled) {
        {
            name = "pointerInput"
            properties["keys"] = keys
            properties["block"] = block
        }
    } else {
        NoInspectorInfo
    }
) {
    val density: Density = LocalDensity.current
    val viewConfiguration: ViewConfiguration = LocalViewConfiguration.current
    val pointerInputFilter: PointerInputFilter =
        remember(density) {
            PointerInputFilter(viewConfiguration, density)
        }
    // The keys are spread into LaunchedEffect after the filter, so a change to any key restarts
    // the block; with no keys, only a new filter restarts it.
    LaunchedEffect(pointerInputFilter, *keys) {
        pointerInputFilter.block()
    }
    pointerInputFilter
}
