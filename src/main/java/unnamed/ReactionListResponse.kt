/*
 * Gson model of a content item's reaction list with its owner id, total and mute flag. Every field
 * has a default, so it can be built empty.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ReactionListResponse(

    @SerializedName("contentOwnerId")
    val contentOwnerId: String = "",

    @SerializedName("total")
    val total: Int = 0,

    @SerializedName("hasMutedNoti")
    val isMuted: Boolean = false,

    @SerializedName("reactions")
    val reactions: List<Like> = listOf()

){
    override fun toString(): String {
        return "ReactionListResponse(contentOwnerId=$contentOwnerId, total=$total, isMuted=$isMuted, reactions=$reactions)"
    }


}
