package unnamed;

/**
 * The context a DelayedTask carries (kotlinx-coroutines' old scheduler TaskContext, which 1.9 replaced by a boolean).
 * DelayedTask stores it; TrackedRunnable (the old TaskImpl) calls afterTask() once its block has run.
 */
public interface Task {
    void afterTask();
}
