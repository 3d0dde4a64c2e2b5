/*
 * Gson model of a comment list reply; each property has a default, so absent keys give "", 0,
 * false or an empty list, and hasMutedNoti lands in isMuted.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CommentListResponse(
    @SerializedName("contentOwnerId")
    val contentOwnerId: String = "",

    @SerializedName("total")
    val total: Int = 0,

    @SerializedName("hasMutedNoti")
    val isMuted: Boolean = false,

    @SerializedName("comments")
    val comments: List<WFCommentDTO> = emptyList()
)
