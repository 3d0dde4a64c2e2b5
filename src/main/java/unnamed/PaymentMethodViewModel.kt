/*
 * Runs Stripe card setup steps as use cases through UseCaseExecutor and publishes each step's
 * progress and outcome as Resource values in LiveData. Each public method first compares its own
 * LiveData with loading(true), so a repeat call is ignored while one is pending. It then sets
 * loading, subscribes, and registers the disposable with the base class. createPaymentMethod and
 * createSetupIntent keep their results in paymentMethod and setupIntent. confirmSetupIntent reads
 * setupIntent, so it sends nothing until createSetupIntent has returned a client secret.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams

class PaymentMethodViewModel : DisposingViewModel() {
    val paymentMethodResult: MutableLiveData<Resource<PaymentMethod?>> = MutableLiveData()
    val detachStatus: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val setupIntentStatus: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val setupIntentResult: MutableLiveData<Resource<AddPaymentMethodResponse?>> = MutableLiveData()
    val confirmStatus: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    /**
     * Set only when a setup response carries a non-empty client secret. confirmSetupIntent
     * overwrites its id and sends it.
     */
    var setupIntent: AddPaymentMethodResponse? = null
    var paymentMethod: PaymentMethod? = null


    fun confirmSetupIntent(
        bpId: String,
        setupIntentId: String
    )
    {
        // The id is copied in before the null check; a missing setupIntent sends nothing and
        // leaves the status at loading(false).
        setupIntent = setupIntent?.copy(setupIntentId = setupIntentId)

        // The guard relies on Resource equality. Only a value equal to loading(true) blocks the
        // call, so success, failure or loading(false) all let it run again.
        if (confirmStatus.value != Resource.loading<Boolean>(true))
        {
            confirmStatus.value = Resource.loading(true)

            setupIntent?.let { currentSetupIntent ->
                val confirmParams = ConfirmSetupIntentParams(
                    bpId = bpId,
                    setupIntent = currentSetupIntent
                )


                // The completable emits no value, so completion alone marks the confirmation
                // successful.
                UseCaseExecutor.executeCompletable(confirmParams)
                    .doFinally {
                        // doFinally sits upstream of subscribe, so it runs after the success or
                        // failure value is set. Observers see the result and then loading(false).
                        confirmStatus.value = Resource.loading(false)
                    }.subscribe(
                        {

                            confirmStatus.value = Resource.success(true)
                        },
                        {
                            confirmStatus.value = Resource.failure(it)
                        }
                    ).also { addDisposable(it) }
            } ?: run { confirmStatus.value = Resource.loading(false) }

        }
    }

    /**
     * The card form's setup intent: isValid (a live profile, not the steps flow) adds the payment
     * method to the profile's existing Stripe customer, else the customer is created with it;
     * nameOnCard is the setup's screen name, checkActive (post-pay on) its future-usage flag and
     * signUpToken the approved post-pay code.
     */
    fun createSetupIntent(
        paymentMethodId: String?,
        businessProfileId: String,
        nameOnCard: String?,
        isValid: Boolean,
        checkActive: Boolean,
        signUpToken: String?
    )
    {

        // The four values are passed by position, so their order must match SetupRequestData's
        // constructor.
        val setupRequestData =  SetupRequestData(
            nameOnCard,
            businessProfileId,
            checkActive,
            signUpToken
        )


        val setupIntentParams = SetupIntentParams(
            bpId = businessProfileId,
            paymentMethodId = paymentMethodId,
            setupRequestData = setupRequestData
        )


        val singleUseCase = if(isValid)
            ExistingSetupIntentSource(setupIntentParams)
        else
            NewSetupIntentSource(setupIntentParams)


        if (setupIntentStatus.value != Resource.loading<Boolean>(true))
        {
            setupIntentStatus.value = Resource.loading(true)

            UseCaseExecutor.executeSingle(singleUseCase)
                .doFinally {
                    setupIntentStatus.value = Resource.loading(false)
                }.subscribe(
                    {
                        // A null or empty client secret only marks setupIntentStatus successful
                        // and leaves setupIntent unchanged. Otherwise the response is stored for
                        // confirmSetupIntent and published on setupIntentResult instead of
                        // setupIntentStatus.
                        if (it.clientSecret.isNullOrEmpty()) {
                            setupIntentStatus.value = Resource.success(true)
                        } else {
                            setupIntent = it
                            setupIntentResult.value = Resource.success(it)
                        }
                    },
                    {
                        setupIntentStatus.value = Resource.failure(it)
                    }
                ).also { addDisposable(it) }
        }

    }

    fun detachPaymentMethod(paymentMethodId: String, paymentMethodType: String)
    {
        if (detachStatus.value != Resource.loading<Boolean>(true))
        {
            detachStatus.value = Resource.loading(true)
            val addPaymentMethod = AddPaymentMethodDto(
                paymentMethodId = paymentMethodId,
                type = paymentMethodType
            )

            // The detach request carries the locally stored user id from SessionUtils, not a
            // business profile id.
            val singleUseCase = DetachPaymentMethodRequest(addPaymentMethod, SessionUtils.getLocalUserId())
            UseCaseExecutor.executeCompletable(singleUseCase)
                .doFinally {detachStatus.value = Resource.loading(false)}
                .subscribe(
                    { detachStatus.value = Resource.success(true) },
                    { detachStatus.value = Resource.failure(it) }
                ).also { addDisposable(it) }

        }
    }

    fun createPaymentMethod(
        params: PaymentMethodCreateParams
    )
    {
        if (paymentMethodResult.value != Resource.loading<PaymentMethod?>(true))
        {
            paymentMethodResult.value = Resource.loading(true)

            val singleUseCase = PaymentMethodSingle(params)
            UseCaseExecutor.executeSingle(singleUseCase)
                .subscribe({
                    paymentMethod = it
                    paymentMethodResult.value = Resource.success(it)
                }, {
                    // Observers receive the failure first, and then loading(false) replaces it.
                    // After an error the latest value is therefore loading(false), which also
                    // reopens the guard.
                    paymentMethodResult.value = Resource.failure(it)
                    paymentMethodResult.value = Resource.loading(false)
                }).also { addDisposable(it) }

        }
    }

}
