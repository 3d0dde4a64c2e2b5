package unnamed

import com.google.gson.annotations.SerializedName

/** The locations a payment activated and those it failed for. */
data class MaterializeResult(
    @SerializedName("success")
    var successDTOs: List<GetStartResultDTO>? = null,
    @SerializedName("failing")
    var failingDTOs: List<GetStartResultDTO>? = null
)
