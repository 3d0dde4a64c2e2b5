/*
 * Holds the measure policy for one LayoutNode. It answers intrinsic size queries by calling that
 * policy with the node's outer coordinator as scope and the node's child measurables. A policy set
 * before any query sits in a plain field. The first query moves it into a snapshot MutableState,
 * and later setMeasurePolicy calls write to that state. Queries therefore need setMeasurePolicy to
 * have been called at least once.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.node.LayoutNode;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class NodeMeasureDelegate {

    public MutableState<MeasurePolicy> measurePolicyState;

    public MeasurePolicy pendingMeasurePolicy;

    public final LayoutNode layoutNode;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public NodeMeasureDelegate(LayoutNode layoutNode) {
        Intrinsics.checkNotNullParameter(layoutNode, "layoutNode");
        this.layoutNode = layoutNode;
    }

    public final LayoutNode getLayoutNode() {
        return this.layoutNode;
    }

    /**
     * Each intrinsic method resolves the policy again on every call, so a policy set between calls
     * is picked up.
     */
    public final int minIntrinsicWidth(int height) {
        return getMeasurePolicy().minIntrinsicWidth(getLayoutNode().getOuterCoordinator$ui_release(), getLayoutNode().getChildMeasurables$ui_release(), height);
    }

    public final int maxIntrinsicHeight(int width) {
        return getMeasurePolicy().maxIntrinsicHeight(getLayoutNode().getOuterCoordinator$ui_release(), getLayoutNode().getChildMeasurables$ui_release(), width);
    }

    /**
     * On first use, moves the pending policy into a MutableState with structural equality; later
     * calls reuse that state. Throws IllegalStateException if no policy has been set.
     */
    public final MeasurePolicy getMeasurePolicy() {
        MutableState it = this.measurePolicyState;
        if (it == null) {
            MeasurePolicy measurePolicy0 = this.pendingMeasurePolicy;
            if (measurePolicy0 == null) {
                throw new IllegalStateException("Intrinsic size is queried but there is no measure policy in place.");
            }
            // With structural equality, writing an equal policy later does not count as a state
            // change.
            it = SnapshotStateKt.mutableStateOf(measurePolicy0, SnapshotStateKt.structuralEqualityPolicy());
        }

        this.measurePolicyState = it;
        return ((MeasurePolicy) (it.getValue()));
    }

    public final int maxIntrinsicWidth(int height) {
        return getMeasurePolicy().maxIntrinsicWidth(getLayoutNode().getOuterCoordinator$ui_release(), getLayoutNode().getChildMeasurables$ui_release(), height);
    }

    public final int minIntrinsicHeight(int width) {
        return getMeasurePolicy().minIntrinsicHeight(getLayoutNode().getOuterCoordinator$ui_release(), getLayoutNode().getChildMeasurables$ui_release(), width);
    }

    /**
     * Before the first query only the plain field changes. After it, the state is updated and
     * pendingMeasurePolicy keeps its old value.
     */
    public final void setMeasurePolicy(MeasurePolicy measurePolicy) {
        Intrinsics.checkNotNullParameter(measurePolicy, "measurePolicy");
        Object it = this.measurePolicyState;
        if (it != null) {
            ((MutableState) it).setValue(measurePolicy);
        } else {
            this.pendingMeasurePolicy = measurePolicy;
        }
    }
}
