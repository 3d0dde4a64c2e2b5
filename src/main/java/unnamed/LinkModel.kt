package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A job of a place's branch, as a notification or link opens it on the place screen ("job" extra). */
@Parcelize
data class LinkModel(
    val jobId: String,
    val placeId: String,
    val branch: BranchDTO
) : Parcelable
