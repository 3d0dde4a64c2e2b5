/*
 * Mutable Gson payload for creating a BP record. It is built up field by field and then
 * serialized, with id starting at "-1" and every other serialized field starting at null until the
 * caller sets it.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BPCreationDTO(
    @Expose @SerializedName("id") var id: String = "-1",
    @Expose @SerializedName("active") var active: Boolean? = null,
    @Expose @SerializedName("bpReferralId") var referralId: String? = null,
    @Expose @SerializedName("legalEntity") var legalEntityDTO: LegalEntityDTO? = null,
    @Expose @SerializedName("language") var language: String? = null,
    @Expose @SerializedName("logo") var logo: ContentItem? = null,
    @Expose @SerializedName("legalAuthority") var legalAuthorityType: LegalAuthorityType? = null,
    @Expose @SerializedName("location") var location: GeoPointDto? = null,
    @Expose @SerializedName("preferredLanguage") var preferredLanguage: String? = null,
    @Expose @SerializedName("representative") var representativeDTO: RepresentativeDTO? = null,
    @Expose @SerializedName("requestedCapability") var bpCapability: BpCapability? = null,
    @Expose @SerializedName("subType") var subType: BpSubType? = null,
    @Expose @SerializedName("supportingDocs") var supportingDocs: List<ContentItem>? = null,
    @Expose @SerializedName("timeZone") var timeZone: String? = null,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("verified") var verified: Boolean? = null,
    var changed: Boolean = false,
    var isBpFromSalesProf: Boolean = false,
)
