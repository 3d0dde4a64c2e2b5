/*
 * Holds one company name that Gson reads from the name key, and is Java-serializable.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LinkedInCompanyDTO(
    @SerializedName("name")
    val name: String,
): Serializable
