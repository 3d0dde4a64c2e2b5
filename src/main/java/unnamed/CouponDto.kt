package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One coupon of a promotion as the coupon endpoints return it (CouponResponse.couponDTO): the
 * promotion it belongs to, where it was redeemed, its status, value and the steps the user has
 * done ("chc" checked in, "pho" the photo). Written from its callers (CouponRepository,
 * CouponRedeemPresenter, CouponsPresenterImpl, CouponStatusHelper, CouponPromotionAtPlaceVM,
 * DetailsViewModel.photo).
 */
@Parcelize
data class CouponDto(
    @SerializedName("id") var id: String? = null,
    @SerializedName("promotionDTO") var promotionDTO: BPPromoRemoteDTO? = null,
    @SerializedName("placeDTO") var placeDTO: Place3? = null,
    @SerializedName("status") var status: CouponStatus? = null,
    @SerializedName("qtyParticipants") var qtyParticipants: Int? = null,
    @SerializedName("externalId") var externalId: String? = null,
    @SerializedName("redeemedBy") var redeemedBy: Person? = null,
    @SerializedName("validatedAt") var validatedAt: Long? = null,
    @SerializedName("value") var value: Long? = null,
    @SerializedName("completionPercentage") var completionPercentage: Int? = null,
    @SerializedName("steps") var steps: Array<String?>? = null,
    @SerializedName("enableMaxDiscountOption") var enableMaxDiscountOption: Boolean? = null
) : Parcelable
