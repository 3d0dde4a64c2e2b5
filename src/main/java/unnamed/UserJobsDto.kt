package unnamed

import com.google.gson.annotations.SerializedName

/** The job benefits the server offers to choose from (a job's benefits are ticked among them). */
data class UserJobsDto(
    @SerializedName("benefits")
    val benefits: List<Benefit> = emptyList()
)
