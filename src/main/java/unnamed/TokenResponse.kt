/*
 * Gson reads the account from the entity key, and the other fields from their property names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("entity")
    var accountDTO: AccountDTO,
    var accessToken: String? = null,
    var refreshAccessToken: String? = null,
    var firebaseToken: String? = null,
    var timestamp: Long
)
