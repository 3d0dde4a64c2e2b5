/*
 * Holds the promotion, if any, returned when a coupon is verified.
 */
package unnamed

data class VerifyCouponResponse(
    val promo: BPPromoRemoteDTO? = null
)
