/*
 * Gson shape for one page of queue option groups, with noMoreData and nextPage for paging.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class QueueOptionsDto(
    @SerializedName("noMoreData")
    val noMoreData: Boolean,
    @SerializedName("nextPage")
    val nextPage: Int,
    @SerializedName("optionGroups")
    val optionGroups: List<QueueOptionDTO>
)
