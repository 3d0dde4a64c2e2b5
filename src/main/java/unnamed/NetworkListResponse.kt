package unnamed

import com.google.gson.annotations.SerializedName

/** The Wi-Fi networks registered at a place or location. */
data class NetworkListResponse(
    @SerializedName("networks")
    var networkDTOList: List<WifiNetwork>? = null
)
