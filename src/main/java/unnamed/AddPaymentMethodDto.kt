package unnamed

import com.google.gson.annotations.SerializedName

/** A saved payment method as the user's payment methods calls send it: its id and its type. */
data class AddPaymentMethodDto(
    @SerializedName("paymentMethodId")
    val paymentMethodId: String,
    @SerializedName("type")
    val type: String
)
