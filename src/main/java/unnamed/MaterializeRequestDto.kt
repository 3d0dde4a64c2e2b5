package unnamed

import com.google.gson.annotations.SerializedName

/** Turns pending locations into paid ones: the selection of locations, or none when skipped. */
data class MaterializeRequestDto(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("branchOperations")
    var selection: BranchOperationsSelection? = null,
    @SerializedName("skip")
    var skip: Boolean = false,
    @SerializedName("bpId")
    var bpId: String? = null
)
