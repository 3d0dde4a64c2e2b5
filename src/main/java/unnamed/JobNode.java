/*
 * Base for nodes registered with a Job3: the job must be set through setJob before getJob, dispose
 * or toString, which otherwise throw an uninitialized-property exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class JobNode extends JobNodeBase implements Disposable3, Incomplete {
    public Job3 job;

    public final Job3 getJob() {
        Job3 job = this.job;
        if (job != null) {
            return job;
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        return null;
    }

    public final void setJob(Job3 job) {
        this.job = job;
    }

    // nodes always active
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public ActiveNodeList asActive() {
        // Nodes carry no list of their own, so this returns null.
        return null;
    }

    @Override
    public void dispose() {
        // Detaches this node from the job it was set on.
        getJob().removeNode(this);
    }

    @Override
    public String toString() {
        return DebugStringsKt.getClassSimpleName(this) + '@' + DebugStringsKt.getHexAddress(this) + "[job@" + DebugStringsKt.getHexAddress(getJob()) + "]";
    }

}
