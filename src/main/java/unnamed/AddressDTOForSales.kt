package unnamed

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A postal address as a business or sales profile gives it (the legal entity's, an owner's, the
 * representative's legal info): two lines, city, state, postal code and country code. Exposed to
 * Gson, as the profile's JSON part sends only @Expose fields.
 */
@Parcelize
data class AddressDTOForSales(
    @Expose @SerializedName("addressLine1") var addressLine1: String? = null,
    @Expose @SerializedName("addressLine2") var addressLine2: String? = null,
    @Expose @SerializedName("city") var city: String? = null,
    @Expose @SerializedName("state") var state: String? = null,
    @Expose @SerializedName("zipCode") var zipCode: String? = null,
    @Expose @SerializedName("countryCode") var countryCode: String? = null
) : Parcelable
