package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The user's app preferences as the server sends and takes them. */
@Parcelize
data class MyPreferencesDto(
    var distanceUnits: String? = null,
    var isSaveCopyMediaDevice: Boolean = false,
    var batchLikeNotificationNumber: Int = 0
) : Parcelable
