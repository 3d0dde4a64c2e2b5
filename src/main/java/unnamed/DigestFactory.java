/*
 * Returns a new Compose MutableInteractionSource on each call to create; the class holds no state.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class DigestFactory {

    public static final MutableInteractionSource create() {
        return InteractionSourceKt.MutableInteractionSource();
    }
}
