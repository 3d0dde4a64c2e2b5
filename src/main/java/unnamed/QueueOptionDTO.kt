/*
 * Gson maps each property from the JSON key in its annotation; optionsGroups comes from the key
 * "options".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class QueueOptionDTO(
    @SerializedName("id")
    val id: String?,

    @SerializedName("bpId")
    val bpId: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("deleted")
    val deleted: Boolean = false,

    @SerializedName("options")
    val optionsGroups: List<LineOptionViewDTO>? = null
)
