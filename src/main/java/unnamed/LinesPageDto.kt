package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One page of lines from the server; nextPage and noMoreData tell the caller whether to request
 * more, totalCount is the number of lines in all pages.
 */
data class LinesPageDto(
    @SerializedName("noMoreData")
    val noMoreData: Boolean,
    @SerializedName("nextPage")
    val nextPage: Int,
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("lines")
    val linesDTOS: List<QueueLine>
)
