/*
 * Gson-mapped pair of branch and bp identifiers, either of which may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NotificationCouponDTO(

        @SerializedName("branchId")
        val branchId: String?,

        @SerializedName("bpId")
        val bpId: String?
)
