package unnamed

import com.google.gson.annotations.SerializedName

/** The business profiles of the signed-in user. */
data class ResponseEntity(
    @SerializedName("profiles")
    var profiles: List<BusinessProfile>? = null
)
