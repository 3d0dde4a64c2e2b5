/*
 * Keeps one value per thread, keyed by thread id in a ThreadMap held in an AtomicReference, so get
 * reads without locking while set serializes writers on lock.
 */
package unnamed;

import androidx.compose.runtime.internal.ThreadMap;
import androidx.compose.runtime.internal.ThreadMap_jvmKt;

import java.util.concurrent.atomic.AtomicReference;

public final class ThreadScopedHolder<T> {
    public final AtomicReference<ThreadMap> values;
    public final Object lock;

    public ThreadScopedHolder() {
        this.values = new AtomicReference<>(ThreadMap_jvmKt.getEmptyThreadMap());
        this.lock = new Object();
    }

    public final T get() {
        return (T) values.get().get(Thread.currentThread().getId());
    }

    public final void set(T value) {
        long threadId = Thread.currentThread().getId();

        synchronized (lock) {
            ThreadMap currentMap = values.get();

            // When trySet fails, a new map containing the entry is built and published, so readers
            // switch to it atomically.
            if (currentMap.trySet(threadId, value)) {
                return;
            } else {
                values.set(currentMap.newWith(threadId, value));
            }
        }
    }
}
