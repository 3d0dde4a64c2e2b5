package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A tax's special rule; written from its callers (BpTaxViewModel, BPTaxDetailsResponse). The
 * ordinal is the rule's index on screen (BpTaxData's default index 2 is NONE) and
 * specialTaxRuleType is the value the server takes ("none" as in BPItemOrQueueForTaxDTO).
 */
enum class SpecialTaxRuleType(val specialTaxRuleType: String) {
    @SerializedName("apply_only")
    APPLY_ONLY("apply_only"),
    @SerializedName("exclusion")
    EXCLUSION("exclusion"),
    @SerializedName("none")
    NONE("none")
}
