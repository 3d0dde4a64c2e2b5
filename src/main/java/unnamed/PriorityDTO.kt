/*
 * Gson-mapped holder for a single priority string that is nullable and defaults to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PriorityDTO(
    @SerializedName("priority") val priority: String? = null
)
