/*
 * Gson-mapped response carrying a branch count and an optional price-variation count.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BPCommonUsageResponse(
    @SerializedName("branchQty")
    val branchQty: Int,
    @SerializedName("priceVariationQty")
    val priceVariationQty: Int?,
)
