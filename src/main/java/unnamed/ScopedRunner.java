package unnamed;

/**
 * Returns Object, so callers cast the result of runScoped themselves.
 */
public interface ScopedRunner<T> {
    Object runScoped(Function2Type<? super T, ? super Continuation2<? super T>, ?> function2Type, Continuation2<? super T> continuation);
}
