package unnamed;

/**
 * Callback taking one CallbackResult typed by T and C.
 */
public interface ResultCallback6<T, C> {
    void onResult(CallbackResult<T, C> result);
}
