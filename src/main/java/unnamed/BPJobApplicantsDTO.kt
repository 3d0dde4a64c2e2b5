/*
 * A Gson-mapped page of job applicants, with the paging markers noMoreData and nextPage and totals
 * for branches and jobs.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BPJobApplicantsDTO(
    @SerializedName("noMoreData") val noMoreData: Boolean,
    @SerializedName("nextPage") val nextPage: Int,
    @SerializedName("qtyTotalBranches") val qtyTotalBranches: Int,
    @SerializedName("qtyTotalJobs") val qtyTotalJobs: Int,
    @SerializedName("applicants") val applicants: List<JobApplicant>
)
