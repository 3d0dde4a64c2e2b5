package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.util.HandlerWrapper;

/** Source of time values and handlers. */
public interface Clock {

  /** The default clock. */
  Clock DEFAULT_CLOCK = new DefaultClock();

  /**
   * Wall-clock time, which can jump when the system time changes.
   */
  long currentTimeMillis();

  /**
   * Monotonic time since boot, fit for measuring intervals.
   */
  long elapsedRealtime();

  HandlerWrapper createHandler(Looper looper, Handler.Callback callback);

  void release();

}
