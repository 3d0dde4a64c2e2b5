package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A place's general options: whether it is visible, and from when until when. */
@Parcelize
data class GeneralOptions(
    var placeVisibility: Boolean? = null,
    var placeVisibilityStartTimeStamp: Long? = null,
    var placeVisibilityEndTimeStamp: Long? = null
) : Parcelable
