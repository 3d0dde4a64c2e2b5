/*
 * Gson request body tying an action type and optional typeId to a user; placeId, branchId and bpId
 * default to null, and @JvmOverloads gives Java callers constructors that omit them.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ContentActionRequest @JvmOverloads constructor(
    @SerializedName("type")
    val type: String,
    @SerializedName("typeId")
    val typeId: String?,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("placeId")
    val placeId: String? = null,
    @SerializedName("branchId")
    val branchId: String? = null,
    @SerializedName("bpId")
    val bpId: String? = null
) {
    override fun toString(): String =
        "ShareEntityByLinkDTO(type=$type, typeId=$typeId, userId=$userId, placeId=$placeId, branchId=$branchId, bpId=$bpId)"
}
