package unnamed

/** One reason of the decline-coupon dialog: its key, its text, and the coupon and row it declines. */
data class CouponReasonItem(
    val reasonKey: String,
    val reason: String,
    val couponDTO: Coupon,
    val position: Int
)
