/*
 * Reads a BusinessProfile's legal entity, representative and branch data to derive display names,
 * a country flag code, status flags and a full-screen logo request. Status and type checks compare
 * fixed short codes, and the nullable-receiver properties give false or an empty name for a null
 * profile instead of throwing.
 */
package unnamed

import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication

object BusinessProfileHelper {

    fun createLogoRequest(dto: BusinessProfile, screenDTO: ScreenDTO): ImageRequest? {
        // The request is built only when both the legal entity and its logo exist, sized to the
        // screen's width and height.
        dto.legalEntityDTO?.logoContent?.let { imageDTO ->
            return ImageRequest.buildFullScreenRequest(
                screenDTO.width,
                screenDTO.height,
                imageDTO.url,
                imageDTO.aspectRatio
            )
        }
        return null
    }

    val BusinessProfile?.displayName: String
        @JvmName("getDisplayName")
        get() = resolveDisplayName(this, false)

    /** Null when the profile has no legal entity country, or one that CountryCode does not know. */
    val BusinessProfile?.countryFlagCode: CountryCode?
        @JvmName("getCountryFlagCode")
        get() {
            return CountryCode.fromCode(this?.legalEntityDTO?.countryCode)
        }

    fun getRepresentativeName(bpdto: BusinessProfile): String =
        bpdto.representativeDTO?.userDTO?.fullName.orEmpty()

    val BusinessProfile?.isActive: Boolean
        @JvmName("isActive")
        get() = "act" == this?.status

    val Place3?.isBranchActive: Boolean
        @JvmName("isBranchActive")
        get() = "act" == this?.branchDTO?.status

    val BusinessProfile?.isIncorporated: Boolean
        @JvmName("isIncorporated")
        get() = "inc" == this?.status

    val BusinessProfile?.isIndividual: Boolean
        @JvmName("isIndividual")
        get() = "ind" == this?.legalEntityDTO?.legalType

    /**
     * Branch order matters: a "comp" legal type returns the entity name even when hideNames is
     * true, so hiding only replaces individuals' names with the localized label; a null entity
     * name becomes "" through orEmpty.
     */
    fun resolveDisplayName(dto: BusinessProfile?, hideNames: Boolean): String {
        return when {
            dto == null -> ""
            "comp" == dto.legalEntityDTO?.legalType -> dto.legalEntityDTO?.name
            hideNames -> GarveNexApplication.getInstance().getString(R.string.lbl_bp_individual)
            else -> NameFormatter.format(dto.representativeDTO?.userDTO?.fullName)
        }.orEmpty()
    }

    /** A location (its branch) is active ("act"); any other status is a location not yet active. */
    fun isBranchEnabled(place: Place3): Boolean = "act" == place.branchDTO?.status
}
