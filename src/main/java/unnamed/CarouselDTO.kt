package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One carousel of the coupon-validation screen (ValidateCouponsAllDTO: pending, declined,
 * validated): its coupons and the paging of the rest.
 */
data class CarouselDTO(
    @SerializedName("totalCount") val totalCount: Int = 0,
    @SerializedName("noMoreData") val noMoreData: Boolean = false,
    @SerializedName("nextPage") val nextPage: Int = 0,
    @SerializedName("coupons") val couponsDTOs: List<Coupon> = emptyList()
)
