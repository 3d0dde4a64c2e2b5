/*
 * Holds a link with its image and description as Gson-mapped fields, each of which may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DynamicLinkResponseDTO(
        @SerializedName("link")
        var link: String? = null,
        @SerializedName("image")
        var image: String? = null,
        @SerializedName("description")
        var description: String? = null
)
