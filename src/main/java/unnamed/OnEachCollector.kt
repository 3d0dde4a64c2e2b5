package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector which performs [action] for each emitted value and then passes the value
 * unchanged to the wrapped [collector].
 *
 * @param T the type of emitted values
 */
public class OnEachCollector<T>(
    private val collector: FlowCollector<T>,
    private val action: suspend (T) -> Unit
) : FlowCollector<T> {

    /**
     * Order matters: the action finishes for a value before it is emitted, and a downstream
     * failure leaves the action already run.
     */
    override suspend fun emit(value: T) {
        action(value)
        collector.emit(value)
    }

}
