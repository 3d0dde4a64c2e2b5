package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Ties an Rx disposable to a cancellation callback, disposing it when the owner is cancelled.
 */
public final class DisposeOnCancelHandler  extends CancelHandler {
    public final Disposable disposable;

    public DisposeOnCancelHandler(@NotNull Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onCancelled(@Nullable Throwable cause) {
        this.disposable.dispose();
    }

    @Override
    public Object invoke(@Nullable Object o) {
        onCancelled((Throwable) o);
        return Unit.INSTANCE;
    }
}
