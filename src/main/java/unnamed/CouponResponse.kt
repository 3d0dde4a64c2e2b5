package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The coupon endpoints' answer (assign, issue, pin validation): the coupon as it stands now.
 * Written from its callers (CouponRepository, CouponPinViewModel); "entity" as the other coupon
 * answers (CouponsListResponse).
 */
data class CouponResponse(
    @SerializedName("entity") var couponDTO: CouponDto = CouponDto()
)
