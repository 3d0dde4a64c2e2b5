package unnamed

import com.google.gson.annotations.SerializedName

/** The steps a new business profile goes through, by name. */
data class BpStepsResponse(
    @SerializedName("steps")
    var steps: List<String> = emptyList()
)
