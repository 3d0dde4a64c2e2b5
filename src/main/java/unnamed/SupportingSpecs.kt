package unnamed

import com.google.gson.annotations.SerializedName

/** What the server supports for business profiles: the countries, the currency of each country code, and the languages. */
data class SupportingSpecs(
    @SerializedName("countries")
    var countries: List<String>? = null,
    @SerializedName("currencyByCountry")
    var currencyByCountry: Map<String, CurrencyDTO>? = null,
    @SerializedName("languages")
    var languages: List<String>? = null
)
