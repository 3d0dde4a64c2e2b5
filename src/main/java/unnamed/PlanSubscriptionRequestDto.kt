package unnamed

import com.google.gson.annotations.SerializedName

/** Subscribing a business profile (or a sales profile) to plans, with the locations chosen per plan. */
data class PlanSubscriptionRequestDto(
    @SerializedName("bpId")
    var bPId: String? = null,
    @SerializedName("businessProfileId")
    var businessProfileId: String? = null,
    @SerializedName("planIds")
    var planIds: List<String>? = null,
    @SerializedName("branchOperationsByPlan")
    var branchOperationsByPlan: Map<String, SelectOperationsDto>? = null,
    @SerializedName("editMode")
    var editMode: Boolean = false,
    @SerializedName("isSalesProfile")
    var isSalesProfile: Boolean = false
)
