package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A business profile's Stripe connect answer (BusinessProfileApi.connectStripe): the onboarding link
 * that the payout screen opens.
 */
class BpSummaryDto(
    @SerializedName("url")
    val url: String = ""
)
