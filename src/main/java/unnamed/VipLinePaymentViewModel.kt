/*
 * Runs the payment step for joining a VIP line and reports through three LiveData streams: a
 * Resource result (loading, success or failure), user messages, and a capture flag. proceed checks
 * a card is chosen, blocks a second start while loading is true, and then either charges through
 * the business profile card path or fetches the device location and creates a location-tagged
 * payment. Card choice rewrites proceedDTO through copy, so later requests send the new card id.
 */
package unnamed

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.common.api.ResolvableApiException
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.StripeIntent
import com.garvenex.android.R

class VipLinePaymentViewModel(
    var proceedDTO: VipLineProceedDTO,
    val bpDTO: BusinessProfile?,
    val isCardPayment: Boolean?,
) : DisposingViewModel() {
    private var selectedPaymentMethod: PaymentMethod? = null
    /**
     * Carries loading true or false, success, or failure for the current payment attempt.
     */
    private val _resultLiveData = MutableLiveData<Resource<ProceedAddUserToVipResponse>>()
    private val _messageLiveData = MutableLiveData<String>()
    /**
     * Set true when the payment intent needs capture; the screen can change it back through
     * setCaptureState.
     */
    private val _captureLiveData = MutableLiveData<Boolean>()

    fun getResultLiveData(): LiveData<Resource<ProceedAddUserToVipResponse>> = _resultLiveData

    fun getMessageLiveData(): LiveData<String> = _messageLiveData

    val captureLiveData: LiveData<Boolean>
        get() = _captureLiveData

    private fun onPaymentError(e: Throwable) {
        _resultLiveData.value = Resource.failure(e)
    }

    private fun onPaymentFinished() {
        _resultLiveData.value = Resource.loading(false)
    }

    /**
     * Status is compared case-insensitively with Stripe codes: RequiresCapture raises the capture
     * flag, RequiresAction posts success, and any other status posts nothing here, though
     * doFinally still posts loading false.
     */
    private fun onPaymentSuccess(q: ProceedAddUserToVipResponse) {
        if (StripeIntent.Status.RequiresCapture.code.equals(q.paymentIntentStatus, ignoreCase = true)) {
            _captureLiveData.value = true
        } else if (StripeIntent.Status.RequiresAction.code.equals(q.paymentIntentStatus, ignoreCase = true)) {
            _resultLiveData.value = Resource.success(q)
        }
    }

    private fun onCardFinished() {
        _resultLiveData.value = Resource.loading(false)
    }

    private fun onCardSuccess(q: ProceedAddUserToVipResponse) {
        if (StripeIntent.Status.RequiresCapture.code.equals(q.paymentIntentStatus, ignoreCase = true)) {
            _captureLiveData.value = true
        } else if (StripeIntent.Status.RequiresAction.code.equals(q.paymentIntentStatus, ignoreCase = true)) {
            _resultLiveData.value = Resource.success(q)
        }
    }

    private fun onCardError(e: Throwable) {
        _resultLiveData.value = Resource.failure(e)
    }

    fun createPayment(latitude: Double, longitude: Double) {
        val disposable = UseCaseExecutor.execute(
            CreatePaymentUseCase(
                latitude,
                longitude,
                proceedDTO
            )
        )
            .doFinally { onPaymentFinished() }
            .subscribe(
                { q -> onPaymentSuccess(q) },
                { e -> onPaymentError(e) }
            )
        addDisposable(disposable)
    }

    fun proceed() {
        // Without a selected card no request starts and the user is asked to add one.
        if (proceedDTO.cardId == null) {
            showMessage(ResourceUtils.getString(R.string.add_new_card))
        } else {
            // A new attempt starts only when the current result does not equal
            // Resource.loading(true); setting that value first means repeated taps during a
            // request start nothing.
            if (_resultLiveData.value != Resource.loading<ProceedAddUserToVipResponse>(true)) {
                _resultLiveData.value = Resource.loading(true)
                // If isCardPayment is null neither payment path runs.
                isCardPayment?.let {
                    if (it) {
                        payWithBpCard()
                    } else {
                        fetchLocation()
                    }
                }
            }
        }
    }

    fun payWithBpCard() {
        // With no business profile or application id nothing is sent and the loading state is
        // cleared.
        if (bpDTO == null || proceedDTO.applicationId == null) {
            onCardFinished()
            return
        }
        bpDTO?.let { bpDTO ->
            proceedDTO.applicationId?.let {
                // doFinally runs after either success or error, so loading false is posted once
                // the outcome is handled.
                val disposable = UseCaseExecutor.execute(
                    CardPaymentUseCase(
                        bpDTO.id,
                        it,
                        proceedDTO
                    )
                )
                    .doFinally { onCardFinished() }
                    .subscribe(
                        { q -> onCardSuccess(q) },
                        { e -> onCardError(e) }
                    )
                addDisposable(disposable)
            }
        }
    }

    /**
     * copy keeps every other field of proceedDTO and replaces only the card id.
     */
    fun setCardId(cardId: String?) {
        proceedDTO = proceedDTO.copy(cardId = cardId)
    }

    fun setCaptureState(capture: Boolean) {
        _captureLiveData.value = capture
    }

    /**
     * Both location failure callbacks clear loading and post the same location error message.
     */
    fun fetchLocation() {
        LocationProvider().requestLocation(object : GeofenceManager.GeofenceListener {
            override fun onLocationUnavailable() {
                _resultLiveData.value = Resource.loading(false)
                _messageLiveData.value = ResourceUtils.getString(R.string.msg_error_get_location_wizard)
            }

            override fun onLocationReceived(location: Location?) {
                // A null location falls back to coordinates 0.0, 0.0 instead of aborting the
                // payment.
                createPayment(location?.latitude ?: 0.0, location?.longitude ?: 0.0)
            }

            override fun onResolutionRequired(resolvableApiException: ResolvableApiException) {
                _resultLiveData.value = Resource.loading(false)
                _messageLiveData.value = ResourceUtils.getString(R.string.msg_error_get_location_wizard)
            }
        })
    }

    fun showMessage(message: String) {
        _messageLiveData.value = message
    }

    /**
     * The selected method's id becomes the card id sent with later payment requests.
     */
    fun selectPaymentMethod(method: PaymentMethod) {
        selectedPaymentMethod = method
        proceedDTO = proceedDTO.copy(cardId = method.id)
    }
}
