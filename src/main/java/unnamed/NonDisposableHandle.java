/*
 * A shared handle that does nothing: dispose is a no-op, it reports no parent Job, and
 * childCancelled returns false, so it never takes on a child's cancellation.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.Job;

public final class NonDisposableHandle implements Disposable3, ChildHandle {

    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    /*---------Disposable---------*/

    @Override
    public void dispose() {}

    @Override
    public Job getParent() { return null; }

    @Override
    public boolean childCancelled(Throwable cause) { return false; }

    /*----------Object----------*/

    @Override
    public String toString() { return "NonDisposableHandle"; }
}
