/*
 * Gson model reading only the access_token value of an authorization reply.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LinkedInAuthResponse(
        @SerializedName("access_token")
        val accessToken : String
)
