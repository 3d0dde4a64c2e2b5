/*
 * Gson-mapped holder of one mutable date string, read and written under the key date.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AvailableDate(
    @SerializedName("date")
    var date: String
)
