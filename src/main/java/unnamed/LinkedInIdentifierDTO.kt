/*
 * Serializable Gson model holding one identifier string read from "identifier".
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LinkedInIdentifierDTO(
        @SerializedName("identifier")
        val identifier: String) : Serializable
