package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow collector whose values can also be offered without suspending.
 */
public interface MutableEmitter<T>
  extends ExtendedChannel<T>, FlowCollector<T> {

  /**
   * Tries to emit a value without suspending and reports whether it was accepted.
   */
  public boolean tryEmit(T value);

  /**
   * Emits a value, suspending if needed.
   */
  @Override
  public Object emit(T value, Continuation<? super Unit> continuation);
}
