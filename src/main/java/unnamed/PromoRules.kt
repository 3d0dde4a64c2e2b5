package unnamed

/** When the coupon page shows the promotion's card in place of its steps. */
object PromoRules {

    /**
     * True when the coupon's promotion is unavailable to it (CouponStatusHelper.isPromotionUnavailable):
     * the page then shows the promotion's days, hours and why.
     */
    fun isEligible(coupon: CouponDto?): Boolean {
        return CouponStatusHelper.INSTANCE.isPromotionUnavailable(coupon)
    }
}
