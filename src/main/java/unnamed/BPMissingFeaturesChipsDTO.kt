/*
 * Gson-mapped wrapper around a list of strings read from the "chips" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BPMissingFeaturesChipsDTO (
    @SerializedName("chips")
    val chips: List<String>
)
