package unnamed

import com.google.gson.annotations.SerializedName

/** How many active locations (branches) or people ahead a count query found. */
data class BranchLineSummaryDto(
    @SerializedName("counter")
    var counter: Int = 0
)
