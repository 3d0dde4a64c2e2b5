/*
 * Gson request body giving the reason a job is reported.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ReportJob(
    @SerializedName("reason") val reason: HonorStatus,
)
