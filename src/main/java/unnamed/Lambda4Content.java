/*
 * Composable content that emits nothing. It calls skipToGroupEnd only when (changed & 11) equals 2
 * and the composer reports skipping.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class Lambda4Content extends Lambda implements Function2 {

    public static final Lambda4Content INSTANCE = new Lambda4Content();

    public Lambda4Content() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Adapts the untyped Function2 call to the typed overload and returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    // Empty content: only skips when nothing changed
    public final void invoke(Composer composer, int changed) {
        // Example: changed=0 gives 0^2=2, so the group is not skipped even while the composer is
        // skipping.
        if((changed & 11 ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }
}
