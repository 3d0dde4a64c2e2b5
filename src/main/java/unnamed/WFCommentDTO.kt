/*
 * Gson-mapped comment record whose JSON keys match the property names; parentComment nests the
 * same type, so a comment carries its parent as a full object.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class WFCommentDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("user")
    val user: Person,
    @SerializedName("timestamp")
    val timestamp: Long,
    @SerializedName("body")
    val body: CommentBodyDTO,
    @SerializedName("socialInteractionInfo")
    val socialInteractionInfo: SocialInteractionInfo,
    @SerializedName("commentedEntityType")
    val commentedEntityType: String,
    @SerializedName("commentedEntityId")
    val commentedEntityId: String,
    @SerializedName("parentComment")
    val parentComment: WFCommentDTO? = null
)
