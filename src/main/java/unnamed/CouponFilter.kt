package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The coupon validation screens' filter (CouponValidateActivity, CouponFiltersActivity), sent as
 * the body of the business' coupon lists: a status, a promotion type, the branches and promotions
 * chosen, the applicant's name and a validity window. Null fields do not narrow the list.
 */
@Parcelize
data class CouponFilter(
    @SerializedName("couponStatus") val couponStatus: CouponStatus? = null,
    @SerializedName("promoType") val promoType: CouponType? = null,
    @SerializedName("branchIds") val branchIds: BranchFilter? = null,
    @SerializedName("promoIds") val promoIds: BranchFilter? = null,
    @SerializedName("applicantName") val applicantName: String? = null,
    @SerializedName("validFrom") val validFrom: String? = null,
    @SerializedName("validTo") val validTo: String? = null
) : Parcelable
