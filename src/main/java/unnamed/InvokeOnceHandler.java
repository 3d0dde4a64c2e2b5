/*
 * Wraps a Kotlin cancellation callback so it runs at most once, however often invoke is called and
 * from however many threads. An atomic compare-and-set on the volatile _invoked flag picks the
 * single call that reaches the handler.
 */
package unnamed;

import kotlinx.coroutines.CancelHandler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeOnceHandler implements CancelHandler {
    /**
     * The updater finds the field by name at class load, so _invoked must stay a volatile int with
     * this exact name.
     */
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked");
    public final Function1<Throwable, Unit> handler;

    public InvokeOnceHandler(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
        this._invoked = 0;
    }

    @Override
    public void invoke(Throwable th) {
        // only the first call reaches the handler
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }

    /**
     * Casts its argument to Throwable, so a non-Throwable argument throws ClassCastException.
     */
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    private volatile int _invoked;
}
