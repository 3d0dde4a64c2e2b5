/*
 * Gson maps party size bounds; min is required and max may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PartySizeSettingsDTO(
    @SerializedName("min")
    val min: Int,
    @SerializedName("max")
    val max: Int?=null
)
