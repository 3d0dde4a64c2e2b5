/*
 * Carries a PayPal authorization code, which is null unless one is supplied.
 */
package unnamed

data class PayPalAuthDTO(
    val authorizationCode: String? = null
)
