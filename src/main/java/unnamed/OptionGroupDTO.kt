/*
 * Gson-mapped option group that holds only an id and a name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class OptionGroupDTO(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
