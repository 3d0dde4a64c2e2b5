package unnamed;

import androidx.work.impl.utils.futures.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future whose result can be set directly, completed with an exception, or taken from another
 * future.
 */
public final class SettableFuture<V> extends AbstractFuture<V> {
  /**
   * Starts incomplete; completion comes only through one of the setters below.
   */
  public static <V> SettableFuture<V> create() {
    return new SettableFuture<V>();
  }

  /**
   * Each override delegates unchanged and returns the base class result.
   */
  @Override
  public boolean set(V value) {
    return super.set(value);
  }

  @Override
  public boolean setFuture(ListenableFuture<? extends V> future) {
    return super.setFuture(future);
  }

  @Override
  public boolean setException(Throwable throwable) {
    return super.setException(throwable);
  }
}
