/*
 * Completable that, on each subscription, sends the stored email synchronously through the user
 * repository, then completes or logs and reports the error.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class SendEmailCompletable extends Completable {
    public final String email;

    public SendEmailCompletable(String email) {
        this.email = email;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {

        try {
            ClientProvider.getClient().getUserRepository().sendEmail(this.email);
            if (observer != null) {
                observer.onComplete();
            }
        } catch (Throwable e) {
            // Any Throwable from the send is logged, then delivered to a non-null observer as
            // onError.
            Logger.logError(e.getMessage(), e, null, 4, null);
            if (observer != null) {
                observer.onError(e);
            }
        }

    }
}
