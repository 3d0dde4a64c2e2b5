/*
 * Holds one line option as mapped to and from JSON by Gson; every field is nullable and defaults
 * to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LineOptionViewDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("lineOptionGroupId") val lineOptionGroupId: String? = null,
    @SerializedName("deleted") val deleted: Boolean? = null,
    @SerializedName("bpId") val bpId: String? = null
)
