/*
 * Gson maps the Stripe connected-account state; every field is nullable, both Boolean flags
 * default to false in the constructor, and missingFields reads the requirements key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class StripeDTO(
    @SerializedName("connectedAccountId")
    val connectedAccountId: String? = null,
    @SerializedName("actionRequired")
    val actionRequired: Boolean? = false,
    @SerializedName("requirements")
    val missingFields: List<String>? = null,
    @SerializedName("onBoardingComplete")
    val onBoardingComplete: Boolean? = false
)
