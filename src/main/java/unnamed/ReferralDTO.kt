/*
 * Gson model with one optional referral identifier marked for exposure.
 */
package unnamed

import com.google.gson.annotations.Expose

data class ReferralDTO(
    @Expose
    val idForReferrals: String?,
)
