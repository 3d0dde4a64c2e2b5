/*
 * Change callback that asks a LayoutNode to lay itself out again, doing nothing for nodes whose
 * owner scope is no longer valid.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.node.LayoutNode;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class RelayoutAction extends Lambda implements Function1 {
    public static final RelayoutAction INSTANCE = new RelayoutAction();

    public RelayoutAction() {
        super(1);
    }

    public final void relayout(LayoutNode layoutNode) {
        Intrinsics.checkNotNullParameter(layoutNode, "layoutNode");
        if (layoutNode.isValidOwnerScope()) {
            // Only called after the validity check, so a stale node that still has a recorded read
            // gets no relayout request.
            layoutNode.requestRelayout$ui_release(false);
        }

    }

    @Override
    public Object invoke(Object p1) {
        // The cast assumes every caller passes a LayoutNode; the result is always Unit.
        relayout((LayoutNode)p1);
        return Unit.INSTANCE;
    }
}
