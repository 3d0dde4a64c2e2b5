/*
 * Gson model holding a single identifier read from the "id" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

public data class IdDTO(

    @SerializedName(value = "id")
    val id: String,
)
