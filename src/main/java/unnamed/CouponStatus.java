package unnamed;

/** Where a coupon stands: handed to the user, validated at the place, declined, or voided. */
public enum CouponStatus {
    COUPON_CREATED,
    COUPON_VALIDATED,
    COUPON_DECLINED,
    COUPON_VOIDED
}
