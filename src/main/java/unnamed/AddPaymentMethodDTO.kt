/*
 * Carries the identifier and type of a payment method being added.
 */
package unnamed

data class AddPaymentMethodDTO(
        val paymentMethodId: String,
        val paymentMethodType: String
)
