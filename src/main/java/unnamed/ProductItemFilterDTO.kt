/*
 * Holds an optional name filter that Gson maps to the name_filter key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ProductItemFilterDTO(
    @SerializedName("name_filter")
    val nameFilter: String? = null
)
