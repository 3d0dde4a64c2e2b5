/*
 * Coupon-validation filter, keyed for Gson and passable as a Parcelable, that holds a status, a
 * promo type, branch and promo filters, a validity window as strings and an applicant name.
 */
package unnamed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * With no arguments, requestTime is 0, both filters are built and only promoIds sets addAll =
 * true, and the rest are null.
 */
@Parcelize
data class ValidateCouponFilterDTO(
    @SerializedName("requestTime")
    val requestTime: Long = 0L,
    @SerializedName("couponStatus")
    val couponStatus: CouponStatus? = null,
    @SerializedName("promoType")
    val promoType: CouponType? = null,
    @SerializedName("branchIds")
    val branchIds: BranchFilter? = BranchFilter(),
    @SerializedName("promoIds")
    val promoIds: BranchFilter? = BranchFilter(addAll = true),
    @SerializedName("validFrom")
    val validFrom: String? = null,
    @SerializedName("validTo")
    val validTo: String? = null,
    @SerializedName("applicantName")
    val applicantName: String? = null
) : Parcelable
