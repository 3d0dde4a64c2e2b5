/*
 * Bundles three nullable CouponEvent2 values, one per named coupon state.
 */
package unnamed

data class Coupons(
    val declined: CouponEvent2? = null,
    val pendingValidation: CouponEvent2? = null,
    val validated: CouponEvent2? = null,
)
