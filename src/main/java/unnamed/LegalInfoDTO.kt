package unnamed

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The legal details that the server keeps with a person (a business profile's representative): the
 * personal id, the last four digits of the social security number, the postal address and the
 * country. Exposed to Gson, as the profile's JSON part sends only @Expose fields.
 */
@Parcelize
class LegalInfoDTO(
    @Expose @SerializedName("personalId") var personalID: String? = null,
    @Expose @SerializedName("ssn4") var SSN4: String? = null,
    @Expose @SerializedName("address") var bPAddressDTO: AddressDTOForSales? = null,
    @Expose @SerializedName("countryCode") var countryCode: String? = null
) : Parcelable
