package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

/**
 * B returns the context given to the constructor. toString prints that same context.
 */
public final class CoroutineScopeHolder implements CoroutineScope {

  public final CoroutineContext coroutineContext;

  public CoroutineScopeHolder(CoroutineContext coroutineContext) {
    this.coroutineContext = coroutineContext;
  }

  @Override
  public CoroutineContext B() {
    return coroutineContext;
  }

  @Override
  public String toString() {
    return "CoroutineScope(coroutineContext=" + this.B() + ')';
  }
}
