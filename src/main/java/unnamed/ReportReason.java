package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Why a user reports a line (ReportLineDTO.reason); Gson sends the SerializedName string.
 */
public enum ReportReason {
    @SerializedName("did_not_honor_line")
    DID_NOT_HONOR_LINE,
    /** The place did not honor a redeemed coupon (CouponRedeemPresenter.onDidNotHonor); name guessed. */
    @SerializedName("did_not_honor_coupon")
    DID_NOT_HONOR_COUPON
}
