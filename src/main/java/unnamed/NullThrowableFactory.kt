/*
 * Throwable factory that never builds anything and always returns null.
 */
package unnamed

internal object NullThrowableFactory : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable? = null
}
