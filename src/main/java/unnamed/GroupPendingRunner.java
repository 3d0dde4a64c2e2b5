package unnamed;

import android.view.ViewGroup;

/**
 * Keeps a runnable bound to a view group through a view tag; the runnable only runs while
 * this instance is the one stored on the group.
 */
public class GroupPendingRunner {
    public ViewGroup group;
    public Runnable pendingRunnable;

    /**
     * Runs the runnable only while the group's tag still holds this instance. Once setState stores
     * another runner, this one never fires.
     */
    public void runPending() {
        GroupPendingRunner current = getState(this.group);
        if (current == this && pendingRunnable != null) {
            pendingRunnable.run();
        }
    }

    public static GroupPendingRunner getState(ViewGroup group) {
        return (GroupPendingRunner) group.getTag(ViewIds.thirdViewId);
    }

    public static void setState(ViewGroup group, GroupPendingRunner runner){
        group.setTag(ViewIds.thirdViewId, runner);
    }
}
