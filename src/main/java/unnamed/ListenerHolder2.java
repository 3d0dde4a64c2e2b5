/*
 * Bundles a list of FadeAnimationItem entries with a lock object and a Compose RecomposeScope
 * behind getters and setters; it synchronizes nothing itself, so any locking is up to its callers.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScope;

import java.util.ArrayList;
import java.util.List;

/**
 * getListeners returns the live list, not a copy, and setLock can replace the lock object.
 */
public final class ListenerHolder2<T> {
    public RecomposeScope scheduler;
    public List<FadeAnimationItem<T>> listeners = new ArrayList<>();
    /**
     * After setLock replaces it, code still holding the old object no longer excludes code using
     * the new one.
     */
    public Object lock = new Object();

    public final Object getLock() {
        return this.lock;
    }

    public final void setLock(Object lock) {
        this.lock = lock;
    }

    public final List<FadeAnimationItem<T>> getListeners() {
        return this.listeners;
    }

    public final RecomposeScope getScheduler() {
        return this.scheduler;
    }

    public final void setScheduler(RecomposeScope scheduler) {
        this.scheduler = scheduler;
    }
}
