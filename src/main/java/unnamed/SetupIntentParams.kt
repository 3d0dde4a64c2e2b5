package unnamed

import com.google.gson.annotations.SerializedName

/** The Stripe setup intent asked for to save a payment method. */
data class SetupIntentParams(
    @SerializedName("bpId")
    var bpId: String? = null,
    @SerializedName("customerId")
    var customerId: String? = null,
    @SerializedName("paymentMethodId")
    var paymentMethodId: String? = null,
    @SerializedName("setupRequestData")
    var setupRequestData: SetupRequestData? = null
)
