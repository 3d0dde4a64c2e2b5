/*
 * Tracks Glide lifecycle listeners and sends start, stop and destroy callbacks to each of them.
 * Listeners are held weakly, so a listener that is no longer referenced elsewhere drops out
 * without being removed.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

public class LifecycleListenerManager implements Lifecycle {
    public final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
    public boolean started, destroyed;

    @Override
    public void removeListener(LifecycleListener item) {
        listeners.remove(item);
    }

    @Override
    public void addListener(LifecycleListener item) {
        // A new listener at once gets the callback for the current state. Destroyed outranks
        // started, and a manager that was never started sends onStop.
        listeners.add(item);

        if (destroyed)
            item.onDestroy();
        else if (started)
            item.onStart();
        else
            item.onStop();
    }

    public void destroy() {
        destroyed = true;
        // Iterating a snapshot lets a listener add or remove listeners from inside its callback.
        for (LifecycleListener listener : Util.getSnapshot(listeners))
            listener.onDestroy();
    }

    public void start() {
        // start and stop do not check destroyed, so calling start after destroy still sends
        // onStart.
        started = true;
        for (LifecycleListener listener : Util.getSnapshot(listeners))
            listener.onStart();
    }

    public void stop() {
        started = false;
        for (LifecycleListener listener : Util.getSnapshot(listeners))
            listener.onStop();
    }
}
