/*
 * A shared function object that returns null on every call.
 */
package unnamed

internal object NullProviderFn : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
