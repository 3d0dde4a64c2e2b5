/*
 * Gson model of an applicant's name, id and optional picture; the JSON key profilePicture fills
 * picture.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class JobApplicantUser(

    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("id") val id: String,
    @SerializedName("profilePicture") val picture: ContentItem?,
)
