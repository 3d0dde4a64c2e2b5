/*
 * JSON body carrying one reason for reporting a line.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ReportLineDTO(
        @SerializedName("reason")
        val reason: ReportReason
)
