/*
 * Gson-mapped product record covering price, ratings, currency, validity period, weekday schedule,
 * categories, pictures and ordering choices such as options, price variations and modifiers.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the JSON keys currency and primaryContent to currencyDTO and picture; because Gson
 * sets fields reflectively, a missing key can leave even a non-null-typed field null at runtime.
 */
data class ProductDTO(
    @SerializedName("id")
    val id: String,

    @SerializedName("averageRating")
    val averageRating: Double,

    @SerializedName("price")
    val price: Long,

    @SerializedName("gtc")
    val gtc: Boolean,

    @SerializedName("name")
    val name: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("currency")
    val currencyDTO: CurrencyDTO,

    @SerializedName("startTime")
    val startTime: String,

    @SerializedName("endTime")
    val endTime: String,

    @SerializedName("categories")
    val categories: List<CategoryDTO>,

    @SerializedName("validFrom")
    val validFrom: Long,

    @SerializedName("validTo")
    val validTo: Long?,

    @SerializedName("daysOfWeek")
    val daysOfWeek: List<String>,

    @SerializedName("primaryContent")
    val picture: ContentItem?,

    @SerializedName("pictures")
    val pictures: List<ContentItem>?,

    @SerializedName("priceRange")
    val priceRange: PriceRangeDTO?,

    @SerializedName("userRating")
    val userRating: UserRating?,

    @SerializedName("options")
    val options: List<Option>?,

    @SerializedName("priceVariations")
    val priceVariations: List<PriceVariationDTO>?,

    @SerializedName("modifiers")
    val modifiers: List<ModifierDTO>?

)
