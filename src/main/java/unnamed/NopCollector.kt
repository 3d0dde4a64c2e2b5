package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that drops every value it is given.
 */
internal object NopCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values are ignored.
    }
}
