package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The comment a reply answers, sent by its id alone (AddWFCommentDTO.parentComment). Written from
 * its caller, CommentViewModel.postComment.
 */
data class ParentComment(
    @SerializedName("id")
    val id: String
)
