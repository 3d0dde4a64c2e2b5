/*
 * Saves a password to the client's sync store when subscribed, and completes the observer on
 * success. Any throwable is logged and delivered through onError instead of being thrown.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class PasswordSaveCompletable extends Completable {
    public final String password;

    public PasswordSaveCompletable(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        this.password = password;
    }

    @Override
    public void subscribeActual(CompletableObserver c) {
        try {
            ClientProvider.getClient().getSyncStore().savePassword(password);
            // The observer is null-checked, so a call with a null observer still saves the
            // password and logs failures.
            if (c != null) {
                c.onComplete();
            }
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            if (c != null) {
                c.onError(e);
            }
        }
    }
}
