/*
 * Gson model of a location with its nickname and id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LocationDetailsDTO(
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("id")
    val id: String
){

}
