package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An industry that a user works in: its code, description and group. */
@Parcelize
data class OwnerInfo(
    var code: String? = null,
    var description: String? = null,
    var group: String? = null
) : Parcelable
