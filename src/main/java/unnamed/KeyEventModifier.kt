package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent

/**
 * The modifier KeyEventModifierKt.onKeyEvent attaches: onPreKeyEvent sees a key event on its way
 * down to the focused element, onKeyEvent on its way back up; either may be null.
 */
class KeyEventModifier(
    onKeyEvent: UnaryFunction<in KeyEvent, Boolean>?,
    onPreKeyEvent: UnaryFunction<in KeyEvent, Boolean>?
) : Modifier by Modifier
    .then(if (onPreKeyEvent != null) Modifier.onPreviewKeyEvent { onPreKeyEvent.invoke(it) } else Modifier)
    .then(if (onKeyEvent != null) Modifier.onKeyEvent { onKeyEvent.invoke(it) } else Modifier)
