package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The legal details that the server keeps with a person. */
@Parcelize
class LegalInfoDTO : Parcelable
