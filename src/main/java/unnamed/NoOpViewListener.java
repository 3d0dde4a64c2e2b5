package unnamed;

import android.view.View;

/**
 * Every callback does nothing; subclasses override only the one they need.
 */
public class NoOpViewListener implements ViewLifecycleCallback {
    @Override
    public void onViewAttached(View view) {
        // Nothing to do
    }

    @Override
    public void onViewDetached(View view) {
        // Nothing to do
    }

    @Override
    public void onViewRecycled(View view) {
        // Nothing to do
    }
}
