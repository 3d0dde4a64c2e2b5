/*
 * Gson-mapped branch reference whose request time stays null when the JSON omits it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CalledQueueBranchDto(
    @SerializedName("branchId") val branchId: String,
    @SerializedName("requestTime") val requestTime: Long? = null
) {
    override fun toString(): String {
        return "CalledQueueBranchDTO(branchId=$branchId, requestTime=$requestTime)"
    }
}
