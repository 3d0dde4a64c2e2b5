package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A user's profile picture as the server sends it: its address and its id on the server. */
@Parcelize
data class ProfilePicture(
    var url: String? = null,
    var serverId: String? = null
) : Parcelable
