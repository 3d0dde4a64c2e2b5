/*
 * Gson shape pairing a place with its distance as a double.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PlaceWithDistanceDto(
    @SerializedName("place")
    val place: Place3,
    @SerializedName("distance")
    val distance: Double
)
