/*
 * Wraps a non-null Compose Press in an object that is itself a PressInteraction, so the press can
 * go wherever a PressInteraction is accepted and is read back with getPress.
 */
package unnamed;

import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.interaction.PressInteraction.Press;
import kotlin.jvm.internal.Intrinsics;

public final class PressHolder implements PressInteraction {

    public final Press press;

    public PressHolder(Press press) {
        Intrinsics.checkNotNullParameter(press, "press");
        this.press = press;
    }

    public final Press getPress() {
        return this.press;
    }
}
