/*
 * Gson-mapped page of comments, with the parent comment when there is one, a total count, the
 * content owner's id, a muted-notification flag and paging fields; toString lists every field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CommentsPageResponse(
    @SerializedName("comments")
    val comments: List<WFCommentDTO>,
    @SerializedName("parentComment")
    val parentComment: WFCommentDTO?,
    @SerializedName("total")
    val total: Long,
    @SerializedName("contentOwnerId")
    val contentOwnerId: String,
    @SerializedName("hasMutedNoti")
    val hasMutedNoti: Boolean,
    @SerializedName("noMoreData")
    val noMoreData: Boolean = true,
    @SerializedName("nextPage")
    val nextPage: Int
) {
    override fun toString(): String {
        return "CommentsResponse(comments=$comments, parentComment=$parentComment, total=$total, contentOwnerId=$contentOwnerId, hasMutedNoti=$hasMutedNoti, noMoreData=$noMoreData, nextPage=$nextPage)"
    }
}
