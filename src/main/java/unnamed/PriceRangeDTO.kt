package unnamed

import com.google.gson.annotations.SerializedName

/** The lowest and highest price of an item's variations, in its currency. */
data class PriceRangeDTO(
    @SerializedName("minPrice") val minPrice: Long,
    @SerializedName("maxPrice") val maxPrice: Long,
    @SerializedName("currency") val currency: CurrencyDTO
)
