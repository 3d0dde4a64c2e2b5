package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Subscriptions grouped by the object that owns them, so an owner can dispose all of its own at
 * once.
 */
public final class DisposableMap {
    public final Map<Object, CompositeDisposable> groups = new HashMap<>();

    public synchronized void add(Object owner, Disposable disposable) {
        CompositeDisposable group = groups.get(owner);
        if (group == null) {
            group = new CompositeDisposable();
            groups.put(owner, group);
        }
        group.add(disposable);
    }

    public synchronized void dispose(Object owner) {
        CompositeDisposable group = groups.remove(owner);
        if (group != null) {
            group.dispose();
        }
    }

    /** Disposes and forgets every subscription of the owner. */
    public void clear(Object owner) {
        dispose(owner);
    }
}
