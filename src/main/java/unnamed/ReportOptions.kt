package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The options of a place's report tab. */
@Parcelize
class ReportOptions : Parcelable
