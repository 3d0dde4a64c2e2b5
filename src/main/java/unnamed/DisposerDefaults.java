/*
 * Keeps one group of subscriptions per Disposer, so a Disposer can cancel everything it started
 * with a single call. addDisposable creates the owner's group on first use, and dispose removes
 * that group and disposes it. Both calls lock the one shared static map.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.WeakHashMap;

/** The subscriptions of each Disposer, kept until that Disposer is disposed. */
public final class DisposerDefaults {

    /**
     * Weak keys let an owner that is no longer referenced drop out of the map along with its
     * group, without that group being disposed.
     */
    private static final Map<Disposer, CompositeDisposable> DISPOSABLES = new WeakHashMap<>();

    private DisposerDefaults() {
    }

    public static void addDisposable(Disposer owner, Disposable disposable) {
        synchronized (DISPOSABLES) {
            CompositeDisposable disposables = DISPOSABLES.get(owner);
            if (disposables == null) {
                disposables = new CompositeDisposable();
                DISPOSABLES.put(owner, disposables);
            }
            disposables.add(disposable);
        }
    }

    public static void dispose(Disposer owner) {
        CompositeDisposable disposables;
        synchronized (DISPOSABLES) {
            disposables = DISPOSABLES.remove(owner);
        }
        // The group is null when the owner never added anything or was already disposed, so a
        // second dispose does nothing. A later addDisposable starts a fresh group. Disposal runs
        // outside the lock, so the map is not held during cancellation.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
