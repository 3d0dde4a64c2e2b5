/*
 * A Gson-mapped item record with a name, description, weekly schedule, validity dates and times,
 * price and currency, categories, options, modifiers, price variations, SKU and pictures.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Only selectOperationsDTO is mutable, and its JSON key is branchOperations rather than its
 * property name; it and pictures default to null, so they can be omitted when constructing.
 */
data class AddItemDTO(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("daysOfWeek") val daysOfWeek: List<String>,
    @SerializedName("validTo") val validTo: String?,
    @SerializedName("validFrom") val validFrom: String?,
    @SerializedName("startTime") val startTime: String,
    @SerializedName("endTime") val endTime: String,
    @SerializedName("gtc") val gtc: Boolean,
    @SerializedName("price") val price: Long?,
    @SerializedName("currency") val currency: CurrencyDTO,
    @SerializedName("categories") val categories: List<CategoryDTO>,
    @SerializedName("options") val options: List<Option>,
    @SerializedName("modifiers") val modifiers: List<ModifierDTO>,
    @SerializedName("priceVariations") val priceVariations: List<PriceVariationDTO>?,
    @SerializedName("sku") val sku: String?,
    @SerializedName("branchOperations") var selectOperationsDTO:SelectOperationsDto?=null,
    @SerializedName("pictures") val pictures: List<ContentItem>? = null
)
