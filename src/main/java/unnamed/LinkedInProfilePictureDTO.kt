/*
 * Serializable Gson model whose nullable display image is read from the JSON key "displayImage~".
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LinkedInProfilePictureDTO(
    @SerializedName("displayImage~")
    val displayImage: LinkedInDisplayImageDTO?
): Serializable
