/*
 * Gson body with one optional userId, null by default; @Expose matters only when Gson filters on
 * it.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendUserIdDTO (

    @Expose
    @SerializedName("userId")
    val userId: String? = null
)
