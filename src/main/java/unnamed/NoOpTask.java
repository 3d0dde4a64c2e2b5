package unnamed;

/**
 * The default Task of a DelayedTask (kotlinx-coroutines' old NonBlockingContext).
 */
public final class NoOpTask implements Task {
    public static final NoOpTask INSTANCE = new NoOpTask();

    private NoOpTask() {
    }

    @Override
    public void afterTask() {
    }
}
