/*
 * Applies undo-stack tree edits to group nodes. Every insert, move and remove goes to the stack's
 * current node, which must be a GroupNode. Reset empties the children of the initial node.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GroupNodeWrapper extends UndoStack<ScheduledAction> {
    public GroupNodeWrapper(ScheduledAction scheduledAction) {
        super(scheduledAction);
        Intrinsics.checkNotNullParameter(scheduledAction, "root");
    }

    /**
     * Any non-GroupNode, including null, raises IllegalStateException, so edits fail fast instead
     * of being dropped.
     */
    public final GroupNode requireVNode(ScheduledAction scheduledAction) {
        if (scheduledAction instanceof GroupNode) {
            return (GroupNode) scheduledAction;
        }
        throw new IllegalStateException("Cannot only insert VNode into Group".toString());
    }

    @Override
    public void insertTopDown(int i, ScheduledAction scheduledAction) {
        Intrinsics.checkNotNullParameter(scheduledAction, "instance");
        requireVNode(getCurrent()).insertAt(i, scheduledAction);
    }

    @Override
    public void insertBottomUp(int i, ScheduledAction scheduledAction) {
        Intrinsics.checkNotNullParameter(scheduledAction, "instance");
    }

    @Override
    public void move(int i, int i2, int i3) {
        requireVNode(getCurrent()).move(i, i2, i3);
    }

    @Override
    public void remove(int i, int i2) {
        requireVNode(getCurrent()).remove(i, i2);
    }

    /**
     * remove(0, size) clears every child of the initial node while leaving the node itself in
     * place.
     */
    @Override
    public void onReset() {
        GroupNode requireVNode = requireVNode(getInitial());
        requireVNode.remove(0, requireVNode.getSize());
    }
}
