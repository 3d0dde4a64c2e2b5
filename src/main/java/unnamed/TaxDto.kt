package unnamed

import com.google.gson.annotations.SerializedName

/** A tax of a business profile and how many of its locations it applies to. */
data class TaxDto(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("value")
    var value: Double? = null,
    @SerializedName("qtySelectedBranches")
    var qtySelectedBranches: Int? = null,
    @SerializedName("qtyTotalBranches")
    var qtyTotalBranches: Int? = null
)
