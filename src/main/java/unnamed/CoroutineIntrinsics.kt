/*
 * Package-level extensions over the coroutine intrinsics: one creates an unstarted coroutine from
 * a receiver suspend lambda without interception, the other wraps a continuation with its
 * interceptor.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

fun <R, T> (suspend R.() -> T).createUninterceptedCoroutine(receiver: R, completion: Continuation<T>): Continuation<Unit> =
    createCoroutineUnintercepted(receiver, completion)

fun <T> Continuation<T>.intercepted(): Continuation<T> =
    intercepted()
