package unnamed

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** A user's profile picture as the server sends it: its address, its id on the server and its size. */
@Parcelize
data class ProfilePicture @JvmOverloads constructor(
    var url: String? = null,
    var serverId: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var aspectRatio: Float = 0f,
    /** The user's main picture, shown first and labelled in the pictures grid. */
    var isPrimary: Boolean = false,
    /** The picture's file on the device while it is not uploaded yet. */
    var localPath: String? = null,
    /** The picture's id on the device while it is uploaded (kept on the server's copy by FileUploadService). */
    var localId: String? = null,
    /** Who put the picture up (a place's pictures: the viewer offers delete to the owner only). */
    var owner: Person? = null
) : Parcelable {
    /** Ticked in the pictures grid's check mode; kept on the screen only. */
    @IgnoredOnParcel
    var isSelected: Boolean = false
}
