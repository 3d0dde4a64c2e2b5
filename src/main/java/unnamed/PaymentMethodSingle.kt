/*
 * Wraps a blocking Stripe payment-method creation in an RxJava Single, so the network call runs on
 * whatever thread subscribes and repeats on each subscription, since no result is cached.
 */
package unnamed

import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams

import io.reactivex.Single
import io.reactivex.SingleObserver

class PaymentMethodSingle(val paymentMethodCreateParams: PaymentMethodCreateParams) :
    Single<PaymentMethod>() {
    override fun subscribeActual(observer: SingleObserver<in PaymentMethod>) {
        try {
            observer.onSuccess(
                StripeOptionsProvider().createStripe().createPaymentMethodSynchronous(
                    paymentMethodCreateParams
                )
            )
        } catch (ex: Throwable) {
            // Failures are logged before being passed to the observer.
            Logger.logError(ex.message, ex, null)
            observer.onError(ex)
        }
    }
}
