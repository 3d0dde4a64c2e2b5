/*
 * Composable content with nothing to draw. It skips its group when the changed bits masked by 11
 * equal 2 and the composer is skipping.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

public final class Lambda2Content extends Lambda implements Function2 {

    public static final Lambda2Content INSTANCE = new Lambda2Content();

    public Lambda2Content() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts the generic arguments and unboxes the Number flags before calling the typed
        // overload.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    // Empty content: only skips when nothing changed
    public final void invoke(Composer composer, int changed) {
        // Worked example: changed=10 gives 10&11=10, and 10^2=8 is not zero, so the group is not
        // skipped.
        if((changed & 11 ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
    }
}
