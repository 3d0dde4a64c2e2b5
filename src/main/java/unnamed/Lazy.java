/*
 * Abstract factory that requires a non-null default factory function and can pair itself with a
 * given value, flagged true, in a ProvidedValue.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public abstract class Lazy<T> extends ScopedFactory2<T> {

    public Lazy(Function0<? extends T> defaultFactory) {
        super(checkDefaultFactory(defaultFactory), null);
    }

    /**
     * The null check runs while the argument to super is evaluated, because no statement may come
     * before super().
     */
    private static <T> Function0<? extends T> checkDefaultFactory(Function0<? extends T> function0) {
        Intrinsics.checkNotNullParameter(function0, "defaultFactory");
        return function0;
    }

    public final ProvidedValue<T> withValue(T t) {
        return new ProvidedValue<>(this, t, true);
    }
}
