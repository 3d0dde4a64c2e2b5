/*
 * Gson-mapped page of features, read from the JSON key features into featuresDTOS, with the next
 * page number, a no-more-data flag and optional branch and item totals.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FeaturesPageResponse(
    @SerializedName("nextPage")
    val nextPage: Int,
    @SerializedName("noMoreData")
    val noMoreData: Boolean,
    @SerializedName("totalBranchesQty")
    val totalBranchesQty: Int? = 0,
    @SerializedName("totalCount")
    val totalCount: Int? = 0,
    @SerializedName("features")
    val featuresDTOS: List<FeatureDTO>
) {
    override fun toString(): String {
        return "BPItemOrQueueForTaxResponse(nextPage=$nextPage, noMoreData=$noMoreData, totalBranchesQty=$totalBranchesQty, totalCount=$totalCount, featuresDTOS=$featuresDTOS)"
    }
}
