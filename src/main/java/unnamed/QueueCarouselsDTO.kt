/*
 * Gson model for one page of queue applicants: paging flags, location and line details, a total
 * count and that page's applicants.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class QueueCarouselsDTO(
    @SerializedName("noMoreData") val noMoreData: Boolean,
    @SerializedName("nextPage") val nextPage: Int,
    @SerializedName("location") val location: LocationDetailsDTO,
    @SerializedName("line") val line: QueueDetailsDTO,
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("applicants") val applicants: List<QueueApplicant>)
