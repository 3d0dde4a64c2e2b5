/*
 * Serializable wrapper for the JSON "elements" list of LinkedInElement entries, which may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LinkedInDisplayImageDTO(
    @SerializedName("elements")
    val elements: List<LinkedInElement>?
) : Serializable
