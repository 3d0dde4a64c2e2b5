package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One row of a page of the items or queues a tax applies to (FeaturesPageResponse.features): the item
 * or queue, the location it belongs to, and whether the tax already applies to it.
 */
data class FeatureDTO(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("branchId")
    val branchId: String = "",
    @SerializedName("selected")
    val selected: Boolean = false
)
