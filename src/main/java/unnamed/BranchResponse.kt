package unnamed

import com.google.gson.annotations.SerializedName

/** The location (branch) the server created or updated. */
data class BranchResponse(
    @SerializedName("entity")
    var branchDTO: BranchDTO? = null
)
