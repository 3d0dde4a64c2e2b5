package unnamed

/**
 * The country of a business profile: the one of its legal entity's country code, or null when
 * the profile has none or that country is not loaded.
 */
object CountryResolver {
    @JvmStatic
    fun resolve(business: BusinessProfile?): CountryCode? {
        val code = business?.legalEntityDTO?.countryCode ?: return null
        return CountryCode.fromCode(code)
    }
}
