package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The business-profile fields that the server asks for ("matrixFields", from the matrix demand):
 * per field, null when the field is not asked for (its value is cleared before sending), false when
 * it is optional and true when it is mandatory. owner, director, representative and supportingDocs
 * tell whether those parts of the profile are asked for at all.
 */
@Parcelize
data class BusinessPartnerForm(
    var legalEntityName: Boolean? = null,
    var legalEntityLogo: Boolean? = null,
    var legalEntityPhone: Boolean? = null,
    var legalEntityTaxId: Boolean? = null,
    var legalEntityWww: Boolean? = null,
    var legalEntityLine1: Boolean? = null,
    var legalEntityLine2: Boolean? = null,
    var legalEntityCity: Boolean? = null,
    var legalEntityState: Boolean? = null,
    var legalEntityPostalCode: Boolean? = null,
    var ownerFirstName: Boolean? = null,
    var ownerLastName: Boolean? = null,
    var ownerDob: Boolean? = null,
    var ownerEmail: Boolean? = null,
    var ownerLine1: Boolean? = null,
    var ownerLine2: Boolean? = null,
    var ownerCity: Boolean? = null,
    var ownerState: Boolean? = null,
    var ownerPostalCode: Boolean? = null,
    var ownerCountry: Boolean? = null,
    var directorFirstName: Boolean? = null,
    var directorLastName: Boolean? = null,
    var directorDob: Boolean? = null,
    var directorEmail: Boolean? = null,
    var directorTitle: Boolean? = null,
    var representativeFirstName: Boolean? = null,
    var representativeLastName: Boolean? = null,
    var representativeDob: Boolean? = null,
    var representativeTitle: Boolean? = null,
    var representativeLegalAuthority: Boolean? = null,
    var representativeLinkedInId: Boolean? = null,
    var representativeLinkedInProfileUrl: Boolean? = null,
    var representativePersonalId: Boolean? = null,
    var representativeSsn4: Boolean? = null,
    var representativeLine1: Boolean? = null,
    var representativeLine2: Boolean? = null,
    var representativeCity: Boolean? = null,
    var representativeState: Boolean? = null,
    var representativePostalCode: Boolean? = null,
    var timeZone: Boolean? = null,
    var language: Boolean? = null,
    var referredBy: Boolean? = null,
    var owner: Boolean? = null,
    var director: Boolean? = null,
    var representative: Boolean? = null,
    var supportingDocs: Boolean? = null,
    // The supporting documents the matrix asks for, each a description shown to the user (null
    // when that document is not asked for): the company's, the representative's or individual's
    // verification and their additional ones (SupportingDocsPresenter shows a hint per kind).
    var suppDocCompanyVeri: String? = null,
    var suppDocRepresentativeVeri: String? = null,
    var suppDocIndividualVeri: String? = null,
    var suppDocRepresentativeAdditionalVeri: String? = null,
    var suppDocIndividualAdditionalVeri: String? = null
) : Parcelable {

    fun hasOwner(): Boolean? = owner

    fun hasDirector(): Boolean? = director

    fun hasRepresentative(): Boolean? = representative

    fun hasSupportingDocs(): Boolean? = supportingDocs

    fun isRepresentativeMandatory(): Boolean = representative == true

    fun isSupportingDocsMandatory(): Boolean = supportingDocs == true
}
