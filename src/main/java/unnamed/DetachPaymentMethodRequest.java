/*
 * Removes a saved payment method as an RxJava Completable: nothing happens until subscription, and
 * then the repository call runs synchronously on the subscribing thread. The user id comes from
 * the caller or, through the four-argument constructor, from the local session.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class DetachPaymentMethodRequest extends Completable {

    public final AddPaymentMethodDto addPaymentMethodDTO;

    public final String userId;

    public DetachPaymentMethodRequest(AddPaymentMethodDto addPaymentMethodDTO, String userId) {
        Intrinsics.checkNotNullParameter(addPaymentMethodDTO, "addPaymentMethodDTO");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.addPaymentMethodDTO = addPaymentMethodDTO;
        this.userId = userId;
    }

    public DetachPaymentMethodRequest(AddPaymentMethodDto addPaymentMethodDTO, String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of i marks str as omitted: i = 2 ignores str and uses the session's user id, while
        // i = 0 keeps str.
        this(addPaymentMethodDTO, (i & 2) != 0 ? localUserId() : str);
    }

    // Default user id used when the caller passes none.
    private static String localUserId() {
        String userId = SessionUtils.getLocalUserId();
        Intrinsics.checkNotNullExpressionValue(userId, "getLocalUserId()");
        return userId;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        // A throwable from creating the client or from removePaymentMethod is logged and passed to
        // onError; onComplete fires only when the call returns normally.
        try {
            new ApiClientFactory2().getRepository().removePaymentMethod(this.userId, this.addPaymentMethodDTO.getPaymentMethodId());
            if (observer != null) {
                observer.onComplete();
            }
        } catch (Throwable th) {
            Logger.error(th.getMessage(), th, null, 4, null);
            if (observer != null) {
                observer.onError(th);
            }
        }
    }
}
