/*
 * Gson-mapped list of email elements returned under the key elements.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LinkedInEmailResponse(
    @SerializedName("elements")
    val elements: List<LinkedInEmailElementDTO>
)
