/*
 * Coroutine cancel handler that disposes the one wrapped RxJava Disposable when it runs, whatever
 * the cause, including null.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlinx.coroutines.CancelHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisposeOnCancelHandler  implements CancelHandler {
    public final Disposable disposable;

    public DisposeOnCancelHandler(@NotNull Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void invoke(@Nullable Throwable cause) {
        this.disposable.dispose();
    }

    /**
     * The untyped entry point casts its argument to Throwable, delegates, and returns Unit.
     */
    public Object invoke(@Nullable Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }
}
