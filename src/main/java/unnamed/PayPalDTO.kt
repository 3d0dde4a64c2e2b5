/*
 * Holds PayPal payer data mapped by Gson; the JSON key "requirements" fills missingFields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PayPalDTO(
    @SerializedName("payerId")
    val payerId: String?,
    @SerializedName("actionRequired")
    val actionRequired: Boolean? = false,
    @SerializedName("requirements")
    val missingFields: List<String>? = null
)
