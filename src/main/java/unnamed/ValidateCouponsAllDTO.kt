/*
 * Gson-mapped coupon validation summary holding promo and branch totals plus optional carousels
 * for pending, declined and validated coupons.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent counts stay 0 and absent carousels null, while an
 * explicit JSON null still gives null.
 */
data class ValidateCouponsAllDTO(
    @SerializedName("qtyTotalPromos") val qtyTotalPromos: Int? = 0,
    @SerializedName("qtyTotalBranches") val qtyTotalBranches: Int? = 0,
    @SerializedName("pendingValidationCarousel") val pendingValidationCarouselDTO: CarouselDTO? = null,
    @SerializedName("declinedCarousel") val declinedCarouselDTO: CarouselDTO? = null,
    @SerializedName("validatedCarousel") val validatedCarouselDTO: CarouselDTO? = null,
)
