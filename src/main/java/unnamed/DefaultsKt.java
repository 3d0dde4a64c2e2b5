/*
 * Holds shared constants: one packed layout-constraints value and a no-op placement lambda.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DefaultsKt {
    /**
     * Minimum width and height are 0 and maximums are Infinity, so content may take any size; the
     * four bounds are packed into one long.
     */
    public static final long defaultValue = ConstraintsKt.Constraints(0, Constraints.Infinity, 0, Constraints.Infinity);
    public static final Function1<Placeable.PlacementScope, Unit> emptyLambda = EmptyAction.INSTANCE;

    public static final long getDefaultValue() {
        return defaultValue;
    }

    public static final Function1 getEmptyLambda() {
        return emptyLambda;
    }
}
