/*
 * Gson reads a promo's id and name from keys of the same names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Promo(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
)
