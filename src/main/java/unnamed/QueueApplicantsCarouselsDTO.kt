/*
 * Gson model of one page of queue carousels, with the paging fields noMoreData and nextPage.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class QueueApplicantsCarouselsDTO (
    @SerializedName("noMoreData")
    val noMoreData: Boolean,
    @SerializedName("nextPage")
    val nextPage: Int,
    @SerializedName("carousels")
    val carousels: List<QueueCarouselsDTO>
    ){
}
