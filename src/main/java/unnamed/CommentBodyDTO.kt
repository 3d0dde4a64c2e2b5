/*
 * Gson-mapped comment body holding the text and optional mentions.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CommentBodyDTO(
    @SerializedName("text")
    val text: String,

    @SerializedName("mentions")
    val mentions: List<MentionableItem>?,
)
