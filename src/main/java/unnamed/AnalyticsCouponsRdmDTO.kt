/*
 * Carries one coupon redemption; only id is required, while other fields default to null, false or
 * zero.
 */
package unnamed

data class AnalyticsCouponsRdmDTO(
    val id: String,
    val externalId: String? = null,
    val promo: BPPromoRemoteDTO? = null,
    val isMyReferral: Boolean = false,
    val redeemedBy: Person? = null,
    val location: BranchDTO? = null,
    val validatedAt: Long = 0L,
    val status: CouponStatus? = null,
    val qtyParticipants: Int = 0
)
