/*
 * Runs content for one subcomposition, passing it the stored ConstraintsScopeImpl and a change
 * flag derived from the parent's flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SubcomposeContentLambda extends Lambda implements Function2 {
    public final int changed;
    public final ConstraintsScopeImpl scope;
    public final Function3<ConstraintsScope, Composer, Integer, Unit> content;

    public SubcomposeContentLambda(Function3<? super ConstraintsScope, ? super Composer, ? super Integer, Unit> function3, ConstraintsScopeImpl scope, int changed) {
        super(2);
        this.content = (Function3)function3;
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The call is skipped only when i & 11 equals 2 and the composer allows skipping;
        // otherwise content runs.
        if ((i & 0xb ^ 2) != 0 || !composer.getSkipping()) {
            // (changed >> 6) & 112 moves the parent's content slot, bits 10 to 12, down to bits 4
            // to 6, the slot for content's second parameter.
            this.content.invoke(this.scope, composer, Integer.valueOf((this.changed >> 6) & 112));
        } else {
            composer.skipToGroupEnd();
        }
    }
}
