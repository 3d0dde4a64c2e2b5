/*
 * Wraps a single integer rating, which Gson reads from the rating key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RatingDTO(
    @SerializedName("rating") val rating: Int
)
