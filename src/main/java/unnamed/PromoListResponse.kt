package unnamed

import com.google.gson.annotations.SerializedName

/** One page of a business profile's promotions. */
data class PromoListResponse(
    @SerializedName("promotions")
    var promotions: List<BPPromoRemoteDTO>? = null,
    @SerializedName("nextPage")
    var nextPage: Int = 0,
    @SerializedName("noMoreData")
    var noMoreData: Boolean = false
)
