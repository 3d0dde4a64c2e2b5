package unnamed

/**
 * Persistent context for the coroutine. It is an indexed set of [Element] instances.
 * An indexed set is a mix between a set and a map.
 * Every element in this set has a unique [Key].
 */
interface CoroutineContext {
    /**
     * Returns the element with the given [key] from this context or `null`.
     */
    operator fun <E : Element> get(key: Key<E>): E?

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * from left to right to current accumulator value and each element of this context.
     */
    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * Returns a context containing elements from this context and elements from  other [context].
     * The elements from this context with the same key as in the other one are dropped.
     */
    operator fun plus(context: CoroutineContext): CoroutineContext = if (context === EmptyCoroutineContext) this else context.fold(this) { acc, element ->
        val removed = acc.minusKey(element.key)
        // Each element of the added context replaces any element with the same key in the
        // accumulator.
        when {
            // Nothing else is left, so the element alone is the result and no combined wrapper is
            // needed.
            removed === EmptyCoroutineContext -> element
            else -> {
                // The interceptor, if present, is moved so that it always stays the last element
                // added.
                val interceptor = removed[ContinuationInterceptor.Key]

                when {
                    interceptor == null -> CombinedContext(removed, element)
                    else -> {
                        // The interceptor is removed first so it can be appended again after the
                        // new element.
                        val left = removed.minusKey(ContinuationInterceptor.Key)
                        when {
                            // Only the element and the interceptor remain, so the result pairs
                            // just those two, interceptor last.
                            left === EmptyCoroutineContext -> CombinedContext(element, interceptor)
                            else -> CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    fun minusKey(key: Key<*>): CoroutineContext

    /**
     * Key for the elements of [CoroutineContext]. [E] is a type of element with this key.
     */
    interface Key<E : Element>

    /**
     * An element of the [CoroutineContext]. An element of the coroutine context is a singleton context by itself.
     */
    interface Element : CoroutineContext {
        /**
         * A single element folds as a one-item context: the operation runs exactly once.
         */
        override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
                operation(initial, this)

        /**
         * The cast holds because a matching Key<E> is tied to element type E.
         */
        @Suppress("UNCHECKED_CAST")
        override operator fun <E : Element> get(key: Key<E>): E? = if (this.key == key) this as E else null

        /**
         * Removing its own key leaves an empty context; any other key leaves the element
         * unchanged.
         */
        override fun minusKey(key: Key<*>): CoroutineContext = if (this.key == key) EmptyCoroutineContext else this

        /**
         * A key of this coroutine context element.
         */
        val key: Key<*>
    }
}
