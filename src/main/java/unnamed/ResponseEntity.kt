package unnamed

import com.google.gson.annotations.SerializedName

/** The business profiles of the signed-in user, a page at a time. */
data class ResponseEntity(
    @SerializedName("profiles")
    var profiles: List<BusinessProfile>? = null,
    @SerializedName("nextPage")
    var nextPage: Int? = null,
    @SerializedName("noMoreData")
    var noMoreData: Boolean? = null
)
