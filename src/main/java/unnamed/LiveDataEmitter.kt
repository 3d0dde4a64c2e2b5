package unnamed

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.FlowCollector

// Forwards each value collected from the flow to the liveData { } scope
class LiveDataEmitter<T>(
    private val scope: LiveDataScope<T>
) : FlowCollector<T> {
    /**
     * Each collected value is handed to the liveData scope; emit suspends until LiveData's value
     * is set.
     */
    override suspend fun emit(value: T) {
        scope.emit(value)
    }
}
