/*
 * ReconfirmVipPaymentDto is a Gson-mapped response for reconfirming a VIP payment, with the
 * invoice id plus the payment intent status and secret, and its toString prints every field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ReconfirmVipPaymentDto(
    @SerializedName("invoiceId") val invoiceId: String,
    @SerializedName("paymentIntentStatus") val paymentIntentStatus: String,
    @SerializedName("paymentIntentSecret") val paymentIntentSecret: String
){
    override fun toString(): String {
        return "ReconfirmVipPaymentDTO(invoiceId=$invoiceId, paymentIntentStatus=$paymentIntentStatus, paymentIntentSecret=$paymentIntentSecret)"
    }
}
