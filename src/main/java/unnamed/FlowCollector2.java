/*
 * Receiver of flow values: emit takes each value plus a continuation and returns an Object.
 */
package unnamed;

import kotlin.Unit;

public interface FlowCollector2<T> {
    Object emit(T t, Continuation2<? super Unit> continuation);
}
