package unnamed

import com.google.gson.annotations.SerializedName

/** Names the representative (a user) of a business profile. */
data class LinkBranchRequest(
    @SerializedName("bpId")
    var bpId: String? = null,
    @SerializedName("userId")
    var id: String? = null,
    @SerializedName("accepted")
    var accepted: Boolean? = null
)
