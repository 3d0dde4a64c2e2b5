/*
 * Gson shape of one user's reaction to an entity, with its type and timestamp; id and
 * parentCommentId are optional.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ReactionDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("user")
    val user: Person,

    @SerializedName("reactionType")
    val reactionType: String,

    @SerializedName("timestamp")
    val timestamp: Long,

    @SerializedName("reactedEntityType")
    val reactedEntityType: ReactedEntityType,

    @SerializedName("reactedEntityId")
    val reactedEntityId: String,

    @SerializedName("parentCommentId")
    val parentCommentId: String? = null,
)
