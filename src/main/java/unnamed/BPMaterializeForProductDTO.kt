/*
 * Holds card, business profile, plan and branch-operation choices plus a post-pay flag, which Gson
 * maps to and from JSON by the annotated keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BPMaterializeForProductDTO(
    @SerializedName("cardId")
    var cardId: String? = null,

    @SerializedName("branchOperations")
    var selection: BranchOperationsSelection? = null,

    @SerializedName("businessProfileId")
    var bpId: String,

    @SerializedName("planIds")
    var planIds: List<String>,

    /**
     * Branch operations keyed by plan id.
     */
    @SerializedName("branchOperationsByPlan")
    val branchOperationsByPlan: Map<String, SelectOperationsDto>?,


    @SerializedName("postPaySelected")
    var postPayApproved: Boolean
)
