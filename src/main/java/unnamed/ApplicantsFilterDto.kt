package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The job applicants list's filter, sent with every page of applicants (JobAtPlaceRepository's
 * getApplicants, the applicants queue): the jobs and the locations (each every id but toRemove, or
 * the toAdd ids only), the applicant's name, the application dates, the status, and the moment the
 * page is asked for (timestamp: the screens set it to now plus the server's offset).
 */
@Parcelize
data class ApplicantsFilterDto(
    @SerializedName("jobIds")
    val jobIds: BranchFilter? = null,
    @SerializedName("branchIds")
    val branchIds: BranchFilter? = null,
    @SerializedName("applicantName")
    val applicantName: String? = null,
    @SerializedName("validFrom")
    val validFrom: String? = null,
    @SerializedName("validTo")
    val validTo: String? = null,
    @SerializedName("status")
    val status: ApplicantStatus? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null
) : Parcelable
