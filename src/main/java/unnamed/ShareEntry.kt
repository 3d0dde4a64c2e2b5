package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One person that a content is shared with, or whose sharing is pending. */
@Parcelize
class ShareEntry : Parcelable
