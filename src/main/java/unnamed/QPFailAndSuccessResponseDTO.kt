/*
 * Gson model of three counts read from the total, failures and successful keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class QPFailAndSuccessResponseDTO(
        @SerializedName("total")
        val total: Int,
        @SerializedName("failures")
        val failures: Int,
        @SerializedName("successful")
        val successful: Int
)
