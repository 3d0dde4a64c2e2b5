package unnamed;

/**
 * A listener that does nothing.
 */
public class NoOpLifecycleListener implements um2 {
    @Override
    public void onStart() {
        // Do nothing.
    }

    @Override
    public void onStop() {
        // Do nothing.
    }

    @Override
    public void onDestroy() {
        // Do nothing.
    }
}
