package unnamed

/** How a business tax applies to a price; taxRuleType is the value the server takes. */
enum class TaxRuleType(val taxRuleType: String) {
    TAX_INCLUDED("TAX_INCLUDED")
}
