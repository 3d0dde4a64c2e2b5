/*
 * Turns a Flow into LiveData by collecting it inside the liveData builder, passing each value
 * through LiveDataEmitter.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun <T> Flow<T>.asLiveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutMillis: Long = 5000L
): LiveData<T> = liveData(context, timeoutMillis) {
    collect(LiveDataEmitter(this))
}
