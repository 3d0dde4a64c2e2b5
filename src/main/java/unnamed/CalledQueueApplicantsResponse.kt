/*
 * Holds one Gson-mapped page of called queue applicants, with the total count, next page and an
 * end-of-data flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CalledQueueApplicantsResponse constructor(
    @SerializedName("noMoreData") val noMoreData: Boolean,
    @SerializedName("nextPage") val nextPage: Int,
    @SerializedName("totalCount") val totalCount: Int,
    @SerializedName("applicants") val applicants: List<QueueApplicant>
)
