package unnamed

/**
 * The context element that intercepts continuations (kotlin stdlib's ContinuationInterceptor);
 * CoroutineContext.plus only looks it up by its [Key] to keep it last.
 */
interface ContinuationInterceptor : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>
}
