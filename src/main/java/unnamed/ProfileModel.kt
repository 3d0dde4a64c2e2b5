package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An item of a place's branch, as a notification or link opens it on the place screen ("item" extra). */
@Parcelize
data class ProfileModel(
    val itemId: String,
    val branch: BranchDTO,
    val placeId: String
) : Parcelable
