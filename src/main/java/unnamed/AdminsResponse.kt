package unnamed

import com.google.gson.annotations.SerializedName

/** One page of a business profile's administrators. */
data class AdminsResponse(
    @SerializedName("admins")
    var admins: List<AdminDTO>? = null,
    @SerializedName("nextPage")
    var nextPage: Int? = null,
    @SerializedName("noMoreData")
    var noMoreData: Boolean? = null
)
