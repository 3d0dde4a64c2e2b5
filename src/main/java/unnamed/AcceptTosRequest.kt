package unnamed

import com.google.gson.annotations.SerializedName

/** Accepting (or rejecting) a version of a business profile's terms of service. */
data class AcceptTosRequest(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("tosVersion")
    var tosVersion: String? = null
)
