/*
 * Holds one page of intervals from Gson; nextPage and noMoreData are mutable, and noMoreData
 * defaults to false.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AvailableIntervalsResponse(
    @SerializedName("intervals")
    val intervals: List<IntervalDto>,
    @SerializedName("nextPage")
    var nextPage: Int,
    @SerializedName("noMoreData")
    var noMoreData: Boolean = false
)
