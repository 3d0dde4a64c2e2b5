package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a UserLinePreferencesSelectionDto: the ETA and the positions ahead.
 */
data class UserLinePreferencesDto(
    @SerializedName("eta")
    val eta: Long,
    @SerializedName("positionsAheadQty")
    val positionsAheadQty: Long
)
