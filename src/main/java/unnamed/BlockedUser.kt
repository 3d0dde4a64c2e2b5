package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a blocked user may still do with the current user, as stored in the BlockedUser table. */
@Parcelize
data class BlockedUser(
    var userServerId: String? = null,
    var receiveMessages: Boolean = false,
    var beVisibleTo: Boolean = false,
    var receiveMedia: Boolean = false,
    var shareMedia: Boolean = false,
    var userDTO: Person? = null
) : Parcelable {
    /** The table's row of a block: keyed by the blocked user's id. */
    constructor(blockedUser: BlockedUser) : this(blockedUser.userDTO?.id, blockedUser.receiveMessages,
        blockedUser.beVisibleTo, blockedUser.receiveMedia, blockedUser.shareMedia)
}
