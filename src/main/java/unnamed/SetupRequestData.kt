package unnamed

import com.google.gson.annotations.SerializedName

/** The screen a payment-method setup starts from, the business profile, and whether the card is kept for future payments. */
data class SetupRequestData(
    @SerializedName("screenName")
    var screenName: String? = null,
    @SerializedName("bpId")
    var bpId: String? = null,
    @SerializedName("determinedFutureUsage")
    var determinedFutureUsage: Boolean? = null
)
