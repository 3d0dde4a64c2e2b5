/*
 * Describes one item as parsed from JSON with Gson: identity and text, average rating, a weekly
 * schedule with optional validity dates, start and end times, branch counts, a price with its
 * currency, and nested categories, pictures, options, modifiers and price variations.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys to the SerializedName values rather than property names, so renaming a
 * Kotlin property leaves the JSON format unchanged; primaryPicture, for example, is read from the
 * primaryContent key.
 */
data class ItemDTO(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("averageRating") val averageRating: Float,
    @SerializedName("daysOfWeek") val daysOfWeek: List<String>,
    @SerializedName("validTo") val validTo: String?,
    @SerializedName("validFrom") val validFrom: String?,
    @SerializedName("startTime") val startTime: String,
    @SerializedName("endTime") val endTime: String,
    @SerializedName("gtc") val gtc: Boolean,
    @SerializedName("qtySelectedBranches") val qtySelectedBranches: Int,
    @SerializedName("qtyActiveBranches") val qtyActiveBranches: Int,
    @SerializedName("qtyTotalBranches") val qtyTotalBranches: Int,
    @SerializedName("price") val price: Long?,
    @SerializedName("currency") val currency: CurrencyDTO,
    @SerializedName("categories") val categories: List<CategoryDTO>?,
    @SerializedName("pictures") val pictures: List<ContentItem>?,
    @SerializedName("primaryContent") val primaryPicture: ContentItem?,
    @SerializedName("options") val options: List<Option>,
    @SerializedName("modifiers") val modifiers: List<ModifierDTO>,
    @SerializedName("priceVariations") val priceVariations: List<PriceVariationDTO>?,
    @SerializedName("priceRange") val priceRange: PriceRangeDTO?,
    @SerializedName("sku") val sku: String?
)
