/*
 * Gson and java.io.Serializable position entry with a title and an optional company, which is read
 * from the JSON key "company".
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LinkedInPositionValueDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("company")
    val linkedInCompany: LinkedInCompanyDTO? = null,
) : Serializable {
    override fun toString(): String =
        "LinkedInPositionValueDTO(title=$title, linkedInCompany=$linkedInCompany)"
}
