package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A place's address in one language, one entry of AddressDTO.addressByLanguageDTOS; stored locally
 * as AddressEntity.
 */
@Parcelize
data class AddressByLanguageDto(
    @SerializedName("language") var language: String? = null,
    @SerializedName("formattedAddress") var formattedAddress: String? = null,
    @SerializedName("subLocalityLevelOne") var subLocalityLevelOne: String? = null,
    @SerializedName("neighborhood") var neighborhood: String? = null,
    @SerializedName("suite") var suite: String? = null
) : Parcelable
