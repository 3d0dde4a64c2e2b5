/*
 * Wrapper holding an optional Coupons value, null by default.
 */
package unnamed

data class BranchesCoupons(
    val coupons: Coupons? = null,
)
