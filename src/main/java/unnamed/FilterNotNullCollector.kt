package unnamed

import kotlinx.coroutines.flow.FlowCollector

//A collector implementation which drops the currently-emitted value if it is null.
//
//@param T the type of emitted value
//@param collector the wrapped collector which only accepts not-null values
public class FilterNotNullCollector<T : Any>(private val collector: FlowCollector<T>) : FlowCollector<T?> {
    /**
     * Nulls are dropped silently, so downstream receives fewer values than upstream emitted and
     * never learns about the skipped ones.
     */
    override suspend fun emit(value: T?) {
        if (value != null) collector.emit(value)
    }
}
