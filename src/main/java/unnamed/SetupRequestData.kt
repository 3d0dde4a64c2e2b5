package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The screen a payment-method setup starts from, the business profile, and whether the card is kept for
 * future payments; for the post-pay calls (verify/admin, approve/postpay) the approval code.
 */
data class SetupRequestData(
    @SerializedName("screenName")
    var screenName: String? = null,
    @SerializedName("bpId")
    var bpId: String? = null,
    @SerializedName("determinedFutureUsage")
    var determinedFutureUsage: Boolean? = null,
    /** The post-pay approval code, when the request checks or applies one. */
    @SerializedName("code")
    var code: String? = null
)
