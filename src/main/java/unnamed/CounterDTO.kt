/*
 * Holds a counter for one business profile, branch and user, with notApplicable and dontAskMeAgain
 * flags, where counter and expiresAt may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CounterDTO(
    @SerializedName("bpId")
    val bpId: String,
    @SerializedName("branchId")
    val branchId: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("counter")
    val counter: Int?,
    @SerializedName("notApplicable")
    val notApplicable: Boolean,
    @SerializedName("dontAskMeAgain")
    val dontAskMeAgain: Boolean,
    @SerializedName("expiresAt")
    val expiresAt: Long? = null,
)
