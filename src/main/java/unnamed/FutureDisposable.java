/*
 * Disposable over a Future: dispose cancels it with false, so a task that is already running is
 * not interrupted.
 */
package unnamed;

import java.util.concurrent.Future;

public final class FutureDisposable implements Disposable3 {
    public final Future<?> future;

    public FutureDisposable(Future<?> future) {
        this.future = future;
    }

    @Override
    public void dispose() {
        this.future.cancel(false);
    }

    @Override
    public String toString() {
        return "DisposableFutureHandle[" + this.future + ']';
    }
}
