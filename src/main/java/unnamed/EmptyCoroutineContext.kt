package unnamed

/**
 * The context with no elements (kotlin stdlib's EmptyCoroutineContext, over the unnamed
 * CoroutineContext copy): it finds nothing, folds to the initial value and loses no key.
 */
object EmptyCoroutineContext : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this
}
