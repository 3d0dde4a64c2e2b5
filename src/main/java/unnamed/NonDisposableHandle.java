package unnamed;

/**
 * Shared no-op handle. dispose does nothing, there is no parent job, and child cancellation is
 * never handled.
 */
public final class NonDisposableHandle implements Disposable3, ChildJobHandle {

    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    /*---------Disposable---------*/

    @Override
    public void dispose() {}

    @Override
    public Job getParent() { return null; }

    @Override
    public boolean onChildCancelled(Throwable cause) { return false; }

    /*----------Object----------*/

    @Override
    public String toString() { return "NonDisposableHandle"; }
}
