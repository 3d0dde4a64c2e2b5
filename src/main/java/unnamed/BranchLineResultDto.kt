package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The answer to joining a branch's line: the line as it stands now (positions ahead, ETA) and the
 * applications made, the first one carrying the ticket number and the user input value.
 */
data class BranchLineResultDto(
    @SerializedName("line")
    val line: QueueLine,
    @SerializedName("applications")
    val applications: List<ApplicationDTO>
)
