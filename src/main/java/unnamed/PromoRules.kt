package unnamed

/** When the coupon page shows the promotion's card in place of its steps. */
object PromoRules {

    /**
     * True when the coupon's promotion can't be redeemed now (the server's redeemable flag, as the
     * promotion rows read it): the page then shows the promotion's days, hours and why.
     */
    fun isEligible(coupon: CouponDto?): Boolean {
        val promo = coupon?.promotionDTO ?: return false
        return promo.redeemable != true
    }
}
