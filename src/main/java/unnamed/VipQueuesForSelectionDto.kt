package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Request body asking which queues of a branch an application may be upgraded to as VIP, for the
 * signed-in user.
 */
data class VipQueuesForSelectionDto(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("branchId")
    val branchId: String
)
