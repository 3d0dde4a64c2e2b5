package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One page of a business profile's jobs (JobAtPlaceRepository.getBpJobs / getBranchJobsList, the
 * business jobs screen's list): each job with its branch counts, as BpJob.FACTORY maps it.
 */
data class JobsListDto(
    @SerializedName("noMoreData") val noMoreData: Boolean,
    @SerializedName("nextPage") val nextPage: Int,
    @SerializedName("jobs") val jobs: List<JobDetailsDTO>?
)
