/*
 * Gson-mapped body holding one declined-reason string, read from the JSON key "declinedReason".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CouponDeclineDto(
    @SerializedName("declinedReason") val declinedReason: String
) {
    override fun toString(): String = "CouponDeclineDTO(declinedReason=$declinedReason)"
}
