/*
 * Gson DTO for a question; the server id may be null, while localId, sent as mobileLocalId, is
 * required.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class QuestionDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("mobileLocalId")
    val localId: String
) {
    override fun toString(): String = "QuestionDTO(id=$id, localId=$localId)"
}
