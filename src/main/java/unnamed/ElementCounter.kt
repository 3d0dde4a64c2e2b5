/*
 * Fold step counting thread context elements; elements of any other kind leave the accumulator
 * unchanged.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlin.jvm.internal.Lambda

internal object ElementCounter : Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(count: Any?, element: CoroutineContext.Element): Any? {
        return if (element is ThreadContextElement<*>) {
            // A count of 0 becomes the element itself, and a held element counts as 1, so the
            // second element gives 2.
            return (if (count is Int) count else 1).takeIf { it != 0 }?.plus(1) ?: element
        } else count
    }

}
