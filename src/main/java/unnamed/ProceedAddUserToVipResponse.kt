/*
 * Maps the JSON response of the add-user-to-VIP step, one field per SerializedName key: invoice
 * id, card, payment intent status, secret and method type, the related application and queue line,
 * and a connected account id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ProceedAddUserToVipResponse(
        @SerializedName("invoiceId")
        val invoiceId: String,
        @SerializedName("card")
        val card: PaymentCard,
        @SerializedName("paymentIntentStatus")
        val paymentIntentStatus: String,
        @SerializedName("paymentIntentSecret")
        val paymentIntentSecret: String,
        @SerializedName("paymentMethodType")
        val paymentMethodType: String,
        @SerializedName("application")
        val application: ApplicationDTO,
        @SerializedName("line")
        val line: QueueLine,
        @SerializedName("connectedAccountId")
        val connectedAccountId: String = ""
)
