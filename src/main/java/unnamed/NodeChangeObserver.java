/*
 * Tracks which state reads each LayoutNode makes while measuring or laying out, through one
 * SnapshotStateObserver. When those states change, the node is asked to remeasure or relayout. The
 * observer must be started with drainChanges before changes are reported. flushLayoutChanges stops
 * it and forgets every recorded read. clearInvalidObservations removes only entries whose scope is
 * no longer valid.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.OwnerScope;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class NodeChangeObserver {
    public final Function1<LayoutNode, Unit> relayoutCallback;
    public final Function1<LayoutNode, Unit> remeasureCallback;
    public final SnapshotStateObserver snapshotObserver;

    /**
     * The executor is passed to the SnapshotStateObserver, which uses it to run the change
     * callbacks.
     */
    public NodeChangeObserver(Function1<? super Function0<Unit>, Unit> onChangedExecutor) {
        Intrinsics.checkNotNullParameter(onChangedExecutor, "onChangedExecutor");
        this.snapshotObserver = new SnapshotStateObserver(onChangedExecutor);
        this.relayoutCallback = RelayoutAction.INSTANCE;
        this.remeasureCallback = RemeasureAction.INSTANCE;
    }

    public final void clearInvalidObservations() {
        // Drops the reads recorded for scopes the predicate reports as invalid, while entries for
        // live nodes stay.
        snapshotObserver.clearIf(IsValidPredicate.INSTANCE);
    }

    public final void observeRemeasure(LayoutNode node, Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(node, "node");
        Intrinsics.checkNotNullParameter(block, "block");
        observeChanges(node, remeasureCallback, block);
    }

    public final void observeRelayout(LayoutNode node, Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(node, "node");
        Intrinsics.checkNotNullParameter(block, "block");
        observeChanges(node, relayoutCallback, block);
    }

    /**
     * Runs block and records every state it reads against target. A later change to any of those
     * states calls onChanged with target.
     */
    public final <T extends OwnerScope> void observeChanges(T target, Function1<? super T, Unit> onChanged, Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(onChanged, "onChanged");
        Intrinsics.checkNotNullParameter(block, "block");
        snapshotObserver.observeReads(target, onChanged, block);
    }

    public final void drainChanges() {
        snapshotObserver.start();
    }

    /**
     * Order matters here: stopping first means no change notifications arrive while the recorded
     * reads are cleared.
     */
    public final void flushLayoutChanges() {

        this.snapshotObserver.stop();
        this.snapshotObserver.clear();
    }

    /**
     * Reads made inside block are not recorded, so they never trigger a remeasure or relayout.
     */
    public final void observeSnapshotChanges(Function0<Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        snapshotObserver.withNoObservations(block);
    }
}
