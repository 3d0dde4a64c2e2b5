/*
 * A Gson-mapped payload of three optional strings: a user id, a session id and a sender profile
 * URL.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NotificationAlbumDTO(
    @SerializedName("userId") val userId: String?,
    @SerializedName("fiestaSessionId") val fiestaSessionId: String?,
    @SerializedName("senderProfileUrl") val senderProfileUrl: String?
)
