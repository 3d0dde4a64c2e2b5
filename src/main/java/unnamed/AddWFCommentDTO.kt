/*
 * Gson-serialized data holder for one comment: its text, author, timestamp, body, social
 * interaction info, the type and id of the entity commented on, and an optional parent comment.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only id and parentComment default to null and may be left out when constructing; every other
 * field must be supplied.
 */
data class AddWFCommentDTO(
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
        val parentComment: ParentComment? = null
)
