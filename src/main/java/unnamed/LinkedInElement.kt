package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One rendition of a LinkedIn display image; its identifiers hold the picture URLs.
 */
data class LinkedInElement(
    @SerializedName("identifiers")
    val identifiers: List<LinkedInIdentifierDTO>?
) : Serializable
