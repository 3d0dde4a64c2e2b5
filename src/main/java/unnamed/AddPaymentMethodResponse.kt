/*
 * Gson maps the keys named in the annotations onto this response's payment-setup identifiers,
 * status and post-pay approval flag; the toString override lists all six values.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Defaults fill keys absent from the JSON, but an explicit JSON null still leaves a field null, so
 * callers must handle null.
 */
data class AddPaymentMethodResponse(
    @SerializedName("stripeCustomerId")
    val stripeCustomerId: String? = "",
    @SerializedName("clientSecret")
    val clientSecret: String? = "",
    @SerializedName("paymentMethodId")
    val paymentMethodId: String? = "",
    @SerializedName("setupIntentId")
    val setupIntentId: String? = "",
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("postPayApproved")
    val postPayApproved: Boolean? = false
) {
    override fun toString(): String {
        return "AddBPPaymentMethodResponse(stripeCustomerId=$stripeCustomerId, clientSecret=$clientSecret, paymentMethodId=$paymentMethodId, setupIntentId=$setupIntentId, status=$status, postPayApproved=$postPayApproved)"
    }
}
