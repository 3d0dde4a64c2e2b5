package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.util.HandlerWrapper;

/**
 * The default {@link Clock}: the device's system clock, handed on to media3's own system clock.
 */
final class DefaultClock implements Clock {

  private final androidx.media3.common.util.Clock system = androidx.media3.common.util.Clock.DEFAULT;

  @Override
  public long currentTimeMillis() {
    return system.currentTimeMillis();
  }

  @Override
  public long elapsedRealtime() {
    return system.elapsedRealtime();
  }

  @Override
  public HandlerWrapper createHandler(Looper looper, Handler.Callback callback) {
    return system.createHandler(looper, callback);
  }

  /** The system clock holds nothing to release. */
  @Override
  public void release() {
  }
}
