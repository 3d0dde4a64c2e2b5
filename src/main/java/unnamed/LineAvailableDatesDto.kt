package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One page of a line's bookable dates; nextPage and noMoreData tell the caller whether to request more.
 */
data class LineAvailableDatesDto(
    @SerializedName("availableDates")
    val availableDates: List<AvailableDate>,
    @SerializedName("nextPage")
    val nextPage: Int,
    @SerializedName("noMoreData")
    val noMoreData: Boolean
)
