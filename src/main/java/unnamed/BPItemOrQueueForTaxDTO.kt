/*
 * Gson-serialized holder of a name, two SelectOperationsDto values and a special tax rule type,
 * all optional.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Defaults differ: name is empty, branchOps null, branchOpsFromBranchFilter
 * SelectOperationsDto(true), specialTaxRuleType "none".
 */
data class BPItemOrQueueForTaxDTO(
        @SerializedName("name")
        val name: String? = "",
        @SerializedName("branchOps")
        val branchOps: SelectOperationsDto? = null,
        @SerializedName("branchOpsFromBranchFilter")
        val branchOpsFromBranchFilter: SelectOperationsDto? = SelectOperationsDto(true),
        @SerializedName("specialTaxRuleType")
        val specialTaxRuleType: String?  = "none")
