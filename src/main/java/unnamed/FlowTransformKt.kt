package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Método para filtrar valores nulos (filterNotNull)
fun <T : Any> Flow<T?>.filterNotNull(): Flow<T> = object : Flow<T> {
    // Collection is lazy: nothing upstream runs until this flow is collected, and each collect
    // restarts the source.
    override suspend fun collect(collector: FlowCollector<T>) {
        // Recolectar el flujo original con un colector que descarta los valores nulos
        this@filterNotNull.collect(FilterNotNullCollector(collector))
    }
}

// Método para ejecutar una acción suspendida para cada valor (onEach)
fun <T> Flow<T>.onEach(action: suspend (T) -> Unit): Flow<T> = object : Flow<T> {
    // The action runs before downstream sees each value, so an exception from it stops emission of
    // that value and the rest of the flow.
    override suspend fun collect(collector: FlowCollector<T>) {
        // Recolectar el flujo original con un colector que ejecuta la acción y luego emite el valor
        this@onEach.collect(OnEachCollector(collector, action))
    }
}
