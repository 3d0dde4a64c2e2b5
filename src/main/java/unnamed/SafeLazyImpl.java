/*
 * Lazily computes a value from an initializer and publishes it with a compare-and-set on the
 * volatile field d. Concurrent first callers may each run the initializer, but all of them get the
 * first result that is stored. After a successful store the initializer is dropped. isInitialized
 * and toString compare d with the UNINITIALIZED_VALUE marker without forcing the computation,
 * while serialization does force it.
 */
package unnamed;

import kotlin.InitializedLazyImpl;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazyImpl<T> implements LazyValue<T>, Serializable {
    public static final Companion Companion = new Companion(null);
    // Looks up the value field by its name "d".
    public static final AtomicReferenceFieldUpdater<SafeLazyImpl, Object> valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeLazyImpl.class, Object.class, "d");
    public volatile Function0<? extends T> initializer;
    /**
     * Must stay volatile and of type Object for the field updater to accept it; renaming it breaks
     * the updater's lookup by name.
     */
    public volatile Object d;

    public final Object uninitialized;

    public SafeLazyImpl(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        // The field starts at the marker UNINITIALIZED_VALUE.INSTANCE; any other value means the result has been
        // published.
        this.d = UNINITIALIZED_VALUE.INSTANCE;
        this.uninitialized = this.d;
    }

    /**
     * Serializes as an initialized lazy holding the value, so serializing forces initialization.
     */
    private final Object writeReplace() {
        return new InitializedLazyImpl<>(getValue());
    }

    public boolean isInitialized() {
        return this.d != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public T getValue() {
        Object value = this.d;
        // Fast path: once the marker has been replaced, the stored result is returned without
        // touching the initializer.
        if (value != UNINITIALIZED_VALUE.INSTANCE) {
            return (T) value;
        }
        Function0<? extends T> pending = this.initializer;
        // A null initializer means another call has already stored a result and cleared it, so the
        // code skips to reading d.
        if (pending != null) {
            // The initializer runs without any lock, so two threads that both see the marker may
            // both call it.
            T newValue = pending.invoke();
            AtomicReferenceFieldUpdater<SafeLazyImpl, Object> updater = valueUpdater;
            Object uninitializedMarker = UNINITIALIZED_VALUE.INSTANCE;
            // Only the call that swaps out the marker returns its own result and clears the
            // initializer. If threads computing A and B race and A is stored first, B's call
            // returns A through d.
            if (updater.compareAndSet(this, uninitializedMarker, newValue)) {
                this.initializer = null;
                return newValue;
            }
        }
        return (T) this.d;
    }

    @Override
    public String toString() {
        // Checks isInitialized first, so printing never runs the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
