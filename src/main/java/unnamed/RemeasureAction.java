/*
 * Change callback that asks a LayoutNode to remeasure, skipping nodes whose owner scope is no
 * longer valid.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class RemeasureAction extends Lambda implements Function1 {
    public static final RemeasureAction INSTANCE = new RemeasureAction();

    public RemeasureAction() {
        super(1);
    }

    public final void remeasure(LayoutNode layoutNode) {
        Intrinsics.checkNotNullParameter(layoutNode, "layoutNode");
        if (layoutNode.isValidOwnerScope()) {
            // Skipping invalid nodes means a state change that arrives after a node becomes
            // invalid requests nothing.
            layoutNode.requestRemeasure$ui_release(false, true, true);
        }

    }

    @Override
    public Object invoke(Object p1) {
        // The unchecked cast means any argument that is not a LayoutNode throws
        // ClassCastException.
        remeasure((LayoutNode)p1);
        return Unit.INSTANCE;
    }
}
