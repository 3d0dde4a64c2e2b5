package unnamed

import com.google.gson.annotations.SerializedName

/** The plan subscriptions a business profile holds. */
data class SubscriptionsDto(
    @SerializedName("subscriptions")
    var subscriptionsDTO: List<SubscriptionDto>? = null
)
