/*
 * Serializable holder for the JSON values list of position entries, which is null if absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LinkedInPositions(
    @SerializedName("values")
    val values: List<LinkedInPositionValueDto>?
): Serializable {
    override fun toString(): String =
        "LinkedInPositionsDTO(values=$values)"
}
