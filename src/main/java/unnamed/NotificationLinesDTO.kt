/*
 * Maps four required string identifiers to JSON keys of the same names through Gson's
 * SerializedName annotations.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NotificationLinesDTO(
    @SerializedName("branchId")
    val branchId: String,
    @SerializedName("bpId")
    val bpId: String,
    @SerializedName("placeId")
    val placeId: String,
    @SerializedName("lineId")
    val lineId: String
)
