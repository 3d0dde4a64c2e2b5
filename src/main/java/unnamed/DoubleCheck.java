/*
 * Wraps a Provider so the first value it yields is cached. get reads the volatile instance field
 * without locking. Only while instance still holds the UNINITIALIZED sentinel does it lock,
 * re-read, call the delegate and store the result through reentrantCheck. lazy and provider are
 * factories that return the argument unchanged when it is already of the wanted kind.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Provider that computes its delegate's value once and caches it, using double-checked locking.
 */
public final class DoubleCheck<T> implements Provider<T>, ValueSupplier<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile Provider<T> delegate;

    public DoubleCheck(Provider<T> delegate) {
        this.instance = UNINITIALIZED;
        this.delegate = delegate;
    }

    @Override
    public T get() {
        Object current = this.instance;
        Object t = UNINITIALIZED;
        if (current == t) {
            synchronized (this) {
                current = this.instance;
                if (current == t) {
                    current = this.delegate.get();
                    this.instance = reentrantCheck(this.instance, current);
                    // Once instance holds a real value, no later call reaches the delegate, so
                    // dropping it lets the delegate be garbage-collected.
                    this.delegate = null;
                }
            }
        }
        return (T) current;
    }

    public static <P extends Provider<T>, T> ValueSupplier<T> lazy(P delegate) {
        // Avoids wrapping twice when the argument already is a ValueSupplier.
        if (delegate instanceof ValueSupplier) {
            return (ValueSupplier) delegate;
        }
        return new DoubleCheck<>(Preconditions4.checkNotNull(delegate));
    }

    public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
        Preconditions4.checkNotNull(delegate);
        // Only DoubleCheck instances pass through unchanged; any other provider, including a
        // ValueSupplier of another type, gets wrapped.
        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck<>(delegate);
    }

    /**
     * A recursive get on the same thread may already have stored a value while the delegate ran. A
     * different value then fails loudly instead of being silently overwritten, while the same
     * value or the sentinel passes.
     */
    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        if (!(currentInstance == UNINITIALIZED) && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
