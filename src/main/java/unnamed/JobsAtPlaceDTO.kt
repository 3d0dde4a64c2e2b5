/*
 * Gson-mapped response holding one page of jobs for a branch, plus the paging fields nextPage and
 * noMoreData.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class JobsAtPlaceDTO(
        @SerializedName("noMoreData")
        val noMoreData: Boolean,

        @SerializedName("nextPage")
        val nextPage: Int,

        @SerializedName("jobs")
        val jobsDTOS: List<JobDetailsDTO>,

        @SerializedName("branch")
        val branch: BranchDTO
)
