/*
 * Computes a value once and caches it, with threads synchronizing on a shared lock. getValue
 * returns the cached value without locking once it is set. Otherwise it takes the lock, checks
 * again, runs the initializer, stores the result and drops the initializer. If the initializer
 * throws, nothing is cached, and the next call tries again.
 */
package unnamed;

import kotlin.InitializedLazyImpl;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.io.Serializable;

public final class SynchronizedLazy<T> implements LazyValue<T>, Serializable {
    public Function0<? extends T> initializer;
    public volatile Object cachedValue;
    public final Object lock;

    public SynchronizedLazy(Function0<? extends T> initializer, Object lock) {
        this.initializer = initializer;
        cachedValue = UNINITIALIZED_VALUE.INSTANCE;
        // A null lock makes this object its own monitor.
        this.lock = lock == null ? this : lock;
    }

    private final Object writeReplace() {
        // Serializes as an already computed value, so serializing forces the computation.
        return new InitializedLazyImpl<>(getValue());
    }

    public boolean isInitialized() {
        return cachedValue != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public T getValue() {
        Object value = cachedValue;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (value != uninitialized) {
            return (T) value;
        }
        Object result;
        synchronized (lock) {
            // Reads again under the lock, because another thread may have stored the value after
            // the first check.
            result = cachedValue;
            if (result == uninitialized) {
                Function0<? extends T> producer = initializer;
                result = producer.invoke();
                cachedValue = result;
                initializer = null;
            }
        }
        return (T) result;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public SynchronizedLazy(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        // When bit value 2 of mask is set, lock becomes null, so the object itself is used as the
        // monitor.
        this(initializer, (mask & 2) != 0 ? null : lock);
    }
}
