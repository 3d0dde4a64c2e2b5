/*
 * Abstract base that wraps a factory function in a LazyValue2 exposed as provider, leaving
 * subclasses to turn a value, a Composer and an int into a ValueHolder through createResult.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public abstract class ScopedFactory2<T> {
    public final LazyValue<T> provider;

    public ScopedFactory2(Function0<? extends T> factory) {
        this.provider = new LazyValue2<>(factory);
    }

    public final LazyValue<T> getProvider() {
        return this.provider;
    }

    public ScopedFactory2(Function0<? extends T> factory, DefaultConstructorMarker marker) {
        this(factory);
    }

    public abstract ValueHolder<T> createResult(T dto, Composer fieldSpec, int value);
}
