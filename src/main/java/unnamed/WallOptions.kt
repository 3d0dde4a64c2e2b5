package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The options of a place's wall tab. */
@Parcelize
class WallOptions : Parcelable
