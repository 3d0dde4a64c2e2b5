package unnamed

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A job of a place's branch: one card of the wall's jobs carousel (JobListMapper builds it from a
 * JobDTO: the title, the top pay with its currency and period, the job type, days and hours, the
 * card's button text, a colour for the card without a picture, and whether the branch has more
 * than one job), and what a notification or link opens on the place screen ("job" extra).
 */
@Parcelize
data class LinkModel(
    val jobId: String,
    val placeId: String?,
    val title: String? = null,
    val compensation: String? = null,
    val jobType: String? = null,
    val days: String? = null,
    val hours: String? = null,
    val actionText: String? = null,
    val branch: BranchDTO,
    val color: Int = 0,
    val hasMoreJobs: Boolean = false,
    val selected: Boolean = false
) : Parcelable {
    /** The job's picture, when it has one (JobListMapper); without it the card shows its colour. */
    @IgnoredOnParcel
    var picture: ImageRequest? = null


    /** Only the job, its place and branch: what a job notification opens (HomeActivity). */
    constructor(jobId: String, placeId: String?, branch: BranchDTO) :
        this(jobId, placeId, null, null, null, null, null, null, branch)
}
