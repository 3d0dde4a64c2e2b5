package unnamed

/**
 * What a business profile's item screens take from the profile: the currency its prices are in,
 * the one of its legal entity's country.
 */
class BranchConfig(val currency: CurrencyDTO) {

    companion object {
        /**
         * Null without a profile. The currency comes from the supported specs the profile screens
         * have loaded; a country they name no currency for (or specs not loaded yet) gets the
         * device country's default.
         */
        @JvmStatic
        fun of(bp: BusinessProfile?): BranchConfig? {
            if (bp == null) return null
            val country = bp.legalEntityDTO?.countryCode
            val currency = country?.let { BusinessProfileRepository.supportingSpecs?.currencyByCountry?.get(it) }
            return BranchConfig(currency ?: BusinessProfileRepository.defaultCurrency)
        }
    }
}
