/*
 * Gson model of a rating value for an id, with modifiedAt stored as a Long; toString labels it
 * UserRatingDTO.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserRating(@SerializedName("id")
                          val id: String,
                          @SerializedName("modifiedAt")
                          val modifiedAt: Long,
                          @SerializedName("rating")
                          val rating: Double) {
    override fun toString(): String =
        "UserRatingDTO(id=$id, modifiedAt=$modifiedAt, rating=$rating)"

}
