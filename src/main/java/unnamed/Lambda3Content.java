/*
 * Renders a material3 SnackbarHost for the given state. It first settles whether the state
 * argument changed, so that the whole call can be skipped when nothing relevant changed and the
 * composer is skipping.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class Lambda3Content extends Lambda implements Function3 {

    public static final Lambda3Content INSTANCE = new Lambda3Content();

    public Lambda3Content() {
        super(3);
    }

    public final void invokeContent(SnackbarHostState it, Composer composer, int changed) {
        // Bits under mask 14 are empty when the caller gave no change info for `it`. The composer
        // is then asked, and 4 (changed) or 2 (same) is recorded.
        if((changed & 14) == 0) {
            changed |= composer.changed(it)?4:2;
        }

        // Reads ((changed & 91) ^ 18) != 0. For example, changed=18 can skip, but changed=20 gives
        // 16^18=2, so SnackbarHost is drawn.
        if((changed & 91 ^ 18) != 0 || !composer.getSkipping()) {
            // Only the state's change bits (changed & 14) are passed down to SnackbarHost.
            SnackbarHostKt.SnackbarHost(it, null, null, composer, changed & 14, 6);
            return;
        }
        composer.skipToGroupEnd();

    }

    @Override
    public Object invoke(Object it, Object composer, Object changed) {
        // Bridge that casts all three arguments and unboxes the flags.
        invokeContent((SnackbarHostState) it, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
