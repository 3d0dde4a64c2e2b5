package unnamed

import com.google.gson.annotations.SerializedName

/** The plans a business profile can subscribe to and the subscriptions it holds. */
data class RequestResultDto(
    @SerializedName("subscriptions")
    var subscriptionsDTO: SubscriptionsDto? = null,
    @SerializedName("templates")
    var templatesDTO: List<SubscriptionPlan>? = null
)
