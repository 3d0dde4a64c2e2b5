package unnamed;

/**
 * Subclasses supply the work in execute. Listener receives the task itself.
 */
public abstract class Task3 extends BaseTask {
    public int priority;
    public long duration;

    public abstract void execute();

    public interface Listener<S extends Task3> {
        public void onDone(S task);
    }
}
