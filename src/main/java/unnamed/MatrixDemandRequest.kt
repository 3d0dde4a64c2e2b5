/*
 * Holds request parameters of country, legal entity type and subtype; bpId and bpCapability are
 * optional and default to null.
 */
package unnamed

data class MatrixDemandRequest(
    val countryCode: String,
    val legalEntityType: String,
    val bpSubType: BpSubType,
    val bpId: String? = null,
    val bpCapability: BpCapability? = null
)
