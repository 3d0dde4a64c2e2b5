package unnamed

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposables
import retrofit2.HttpException

/**
 * Creates the business profile's Stripe customer with its first payment method (POST
 * v1/places/businessprofile/card/bp/{bpId}/stripe/customerwithpaymentmethod): the answer is the
 * setup intent to confirm, or no client secret when none is needed. Runs on the subscribing thread.
 */
class NewSetupIntentSource(val params: SetupIntentParams) : Single<AddPaymentMethodResponse>() {
    override fun subscribeActual(observer: SingleObserver<in AddPaymentMethodResponse>) {
        val disposable = Disposables.empty()
        observer.onSubscribe(disposable)
        try {
            val response = ClientProvider.getClient().retrofit.create(BusinessProfileApi::class.java)
                .createStripeCustomerWithPaymentMethod(params.bpId, params).execute()
            val entity = response.body()?.entity
            if (!response.isSuccessful || entity == null) throw HttpException(response)
            if (!disposable.isDisposed) observer.onSuccess(entity)
        } catch (ex: Throwable) {
            Logger.logError(ex.message, ex, null)
            if (!disposable.isDisposed) observer.onError(ex)
        }
    }
}
