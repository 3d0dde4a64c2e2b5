package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * A listener that does nothing.
 */
public class NoOpLifecycleListener implements LifecycleListener {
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
