/*
 * One Gson-mapped page of promotions at places, with paging fields noMoreData and nextPage, an
 * optional coupon and an optional initialRequest defaulting to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PromotionAtPlacesDTO(
    @field:SerializedName("noMoreData")
    val noMoreData: Boolean,
    @field:SerializedName("nextPage")
    val nextPage: Int,
    @field:SerializedName("promos")
    val promotionAtPlacesDTOS: List<PromotionAtPlacesElemDTO>,
    @field:SerializedName("coupon")
    val couponDTO: Coupon?,
    @field:SerializedName("initialRequest")
    val initialRequest: Long? = null
)
