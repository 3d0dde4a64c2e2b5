/*
 * Completable that removes one payment method for a user through the repository when subscribed,
 * then signals completion, or the caught error, to the observer.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DeletePaymentMethodCompletable extends Completable {
    public final String userId;

    public final String paymentMethodId;

    @Override
    public void subscribeActual(final CompletableObserver observer) {
        // The removal runs synchronously on the subscribing thread; any Throwable is logged and
        // forwarded through onError instead of propagating to the caller.
        try {
            new ApiClientFactory2().getRepository().removePaymentMethod(userId, paymentMethodId);
            if (observer != null) observer.onComplete();
        } catch (Throwable throwable) {
            Logger.error(throwable.getMessage(), throwable, null, 4, null);
            if (observer != null) observer.onError(throwable);
        }
    }

    public DeletePaymentMethodCompletable(String userId, String paymentMethodId) {
        this.userId = userId;
        this.paymentMethodId = paymentMethodId;
    }

    /**
     * Bit 0 of the mask selects the default user: with mask 1 the str argument is ignored and the
     * local user ID from SessionUtils is used.
     */
    public DeletePaymentMethodCompletable(String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? SessionUtils.getLocalUserId() : str, str2);
    }
}
