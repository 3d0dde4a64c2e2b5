package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson model holding one LinkedIn email value, read from the "handle~" key.
 */
data class LinkedInEmailElementDTO(
        @SerializedName("handle~")
        val linkedInEmail: LinkedInEmailDTO
)
