package unnamed

import com.google.gson.annotations.SerializedName

/** What the server supports for business profiles: the currency of each country code, and the languages. */
data class SupportingSpecs(
    @SerializedName("currencyByCountry")
    var currencyByCountry: Map<String, CurrencyDTO>? = null,
    @SerializedName("languages")
    var languages: List<String>? = null
)
