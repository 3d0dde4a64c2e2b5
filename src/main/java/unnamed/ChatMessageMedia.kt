package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The chat message that an uploaded media file belongs to, sent with the upload.
 */
class ChatMessageMedia {
    @SerializedName("chatId")
    var chatId: String? = null

    @SerializedName("messageId")
    var messageId: String? = null

    @SerializedName("notVisibleFor")
    var notVisibleFor: List<String>? = null

    @SerializedName("bomb")
    var bomb: Boolean = false
}
