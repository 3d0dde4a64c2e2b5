package unnamed

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import retrofit2.HttpException

/**
 * Confirms a business profile's Stripe setup intent with the server once the card has been
 * authenticated (POST v1/places/businessprofile/card/bp/{bpId}/stripe/setupintent/confirm). Runs on
 * the subscribing thread; a response that is not 2xx fails with HttpException.
 */
class ConfirmSetupIntentParams(val bpId: String, val setupIntent: AddPaymentMethodResponse) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        try {
            val response = ClientProvider.getClient().retrofit.create(BusinessProfileApi::class.java)
                .confirmStripeSetupIntent(bpId, setupIntent).execute()
            if (!response.isSuccessful) throw HttpException(response)
            observer.onComplete()
        } catch (ex: Throwable) {
            Logger.logError(ex.message, ex, null)
            observer.onError(ex)
        }
    }
}
