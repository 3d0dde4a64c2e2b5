/*
 * Wraps one DragInteraction.Start so it can be passed as a DragInteraction. The value is fixed at
 * construction.
 */
package unnamed;

import androidx.compose.foundation.interaction.DragInteraction;

public final class StartState implements DragInteraction {
    public final DragInteraction.Start start;

    public final DragInteraction.Start getStart() {
        return this.start;
    }

    public StartState(DragInteraction.Start start) {
        super();
        this.start = start;
    }
}
