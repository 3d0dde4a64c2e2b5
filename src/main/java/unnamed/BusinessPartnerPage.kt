package unnamed

import com.google.gson.annotations.SerializedName

/** One page of a business profile's locations (branches). */
data class BusinessPartnerPage(
    @SerializedName("branches")
    var branchDTOS: List<BranchDTO>? = null,
    @SerializedName("nextPage")
    var nextPage: Int = 0,
    @SerializedName("noMoreData")
    var noMoreData: Boolean = false,
    @SerializedName("totalCount")
    var totalCount: Int = 0,
    @SerializedName("pendingCount")
    var pendingCount: Int = 0
)
