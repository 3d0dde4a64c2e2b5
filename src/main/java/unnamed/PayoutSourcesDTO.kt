/*
 * Optional PayPal and Stripe payout details plus a list of missing field names; every property is
 * nullable and defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PayoutSourcesDTO(
        @SerializedName("missingFields")
        val missingFields: List<String>? = null,
        @SerializedName("paypal")
        val payPal: PayPalDTO? = null,
        @SerializedName("stripe")
        val stripe: StripeDTO? = null
)
