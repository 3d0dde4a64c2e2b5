/*
 * Single-method interface that runs a two-argument function with a continuation and returns an
 * untyped Object.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ScopedRunner<T> {
    Object runScoped(Function2<? super T, ? super Continuation2<? super T>, ?> function2Type, Continuation2<? super T> continuation);
}
