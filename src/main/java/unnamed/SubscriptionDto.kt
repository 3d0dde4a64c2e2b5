package unnamed

import com.google.gson.annotations.SerializedName

/** A business profile's subscription to a plan, and when it starts (epoch ms). */
data class SubscriptionDto(
    @SerializedName("plan")
    var bPPlanDTO: SubscriptionPlan? = null,
    @SerializedName("startAt")
    var startAt: Long? = null
)
