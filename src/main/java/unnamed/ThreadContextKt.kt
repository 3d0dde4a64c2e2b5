@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

/**
 * A stateless object that indicates that there are no thread context elements.
 * It is used as an optimization in [updateThreadContext] to avoid re-creating new `ThreadState`
 * instance every time when there are no thread context elements.
 */
private val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

private val ELEMENT_COUNTER: (Any?, CoroutineContext.Element) -> Any? = ElementCounter

/**
 * Result is 0, an Int of two or more, or the single thread context element itself.
 */
public fun countThreadElements(context: CoroutineContext): Any = context.fold(0, ELEMENT_COUNTER)!!

/**
 * Updates `ThreadContextElement`s in the new context.
 *
 * If [oldState] is `null`, then it is re-calculated via [countThreadElements].
 */
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val state = oldState ?: countThreadElements(context)
    return when {
        // Zero elements map to a shared marker so nothing needs allocating or restoring.
        state === 0 -> NO_THREAD_ELEMENTS
        // Two or more elements: each one's old value is recorded in one ThreadState, sized by the
        // count.
        state is Int -> context.fold(ThreadState(context, state), ELEMENT_UPDATER)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

private val ELEMENT_UPDATER: (ThreadState, CoroutineContext.Element) -> ThreadState = ElementUpdater

/**
 * Restores `ThreadContextElement`s from [updateThreadContext] to their original values.
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return // very fast path when there are no thread elements
        oldState is ThreadState -> oldState.restore(context)
        else -> {
            // slow path -- find the thread context element and restore it
            val element = context.fold(null, ELEMENT_FINDER) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}

private val ELEMENT_FINDER: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    ElementFinder
