package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

/**
 * getCoroutineContext returns the context given to the constructor. toString prints that same context.
 */
public final class CoroutineScopeHolder implements CoroutineScope {

  public final CoroutineContext coroutineContext;

  public CoroutineScopeHolder(CoroutineContext coroutineContext) {
    this.coroutineContext = coroutineContext;
  }

  @Override
  public CoroutineContext getCoroutineContext() {
    return coroutineContext;
  }

  @Override
  public String toString() {
    return "CoroutineScope(coroutineContext=" + this.getCoroutineContext() + ')';
  }
}
