/*
 * Holds the member profile that arrives as JSON. Gson fills each constructor property from the key
 * named in its @SerializedName. The class is Serializable, so the whole object can go through Java
 * serialization. The picture URL is not stored; it is read from the nested picture structure each
 * time it is asked for.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LinkedInMeResponse(

    @SerializedName("id")
    val id: String,

    @SerializedName("localizedFirstName")
    val firstName: String,

    @SerializedName("localizedLastName")
    val lastName: String,

    @SerializedName("profilePicture")
    val profilePicture: LinkedInProfilePictureDTO?,

    @SerializedName("summary")
    val summary: String?,

    @SerializedName("headline")
    val headline: String?,

    @SerializedName("industry")
    val industry: String?,

    @SerializedName("positions")
    val positions: LinkedInPositions?,

    @SerializedName("publicProfileUrl")
    val publicProfileUrl: String? = null,

    @SerializedName("vanityName")
    val vanityName: String?
) : Serializable {

    // Last display image element, first identifier of it
    fun resolveProfilePictureUrl(): String? {
        // Each ?. stops at the first null link, and lastOrNull/firstOrNull return null for empty
        // lists, so a missing picture or an empty element or identifier list yields null instead
        // of throwing.
        return this.profilePicture?.displayImage?.elements?.lastOrNull()?.identifiers?.firstOrNull()?.identifier
    }

    override fun toString(): String {
        return "LinkedInMeResponse(id=$id, firstName=$firstName, lastName=$lastName, profilePicture=$profilePicture, summary=$summary, headline=$headline, industry=$industry, positions=$positions, publicProfileUrl=$publicProfileUrl, vanityName=$vanityName)"
    }
}
