/*
 * Presenter for a business-profile credit card form. It checks whether the profile's privileges
 * allow updating the card and sends that result to the view. It also turns the raw form fields
 * into a Stripe card payment-method request, which the view then submits. The view is cleared in
 * onDestroy, so every call on it after that is skipped.
 */
package unnamed

import com.stripe.android.model.Address
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import io.reactivex.disposables.Disposable

class BpCreditCardPresenter(
    private val bpDTO: BusinessProfile,
    private var view: PaymentMethodCreateView?
): BasePresenter6() {
    private var subscription: Disposable? = null

    private var selectedCardBrand: CountryCode? = null

    private fun canUpdateCreditCard(): Boolean {
        // A profile with no privilege list is checked against an empty list, which means it has no
        // privileges.
        val privileges = bpDTO.privileges ?: emptyList()
        return PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(privileges, BpPermissionType.BP_CREDIT_CARD, ActionType2.UPDATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription = null
        view = null
    }

    override fun onStart() {
        refreshCreditCardState()
    }

    fun selectCardBrand(brandId: Int) {
        val cardBrand = CountryCode.fromId(brandId)
        selectedCardBrand = cardBrand
        // The brand is stored even when the id matches none; in that case null is stored and
        // passed on.
        view?.showErrorMessage(cardBrand?.name)
    }

    fun refreshCreditCardState() {
        view?.setProgressVisible(canUpdateCreditCard())
    }

    fun addCreditCard(name: String,
                      cardNumber: String,
                      expiresDate: String,
                      cvc: String,
                      addressLine1: String,
                      addressLine2: String,
                      city: String,
                      state: String,
                      zipCode: String,
                      country: String) {
        // Expects "MM/YY": "04/27" splits into "04" and "27", giving month 4 and year 27. Input
        // with no slash fails the destructuring, and parts that are not digits throw in toInt
        // below.
        val (mm, yy) = expiresDate.split('/', ignoreCase = true, limit = 2)
        view?.showLoading()
        val address = Address.Builder()
            .setLine1(addressLine1)
            .setLine2(addressLine2)
            .setCity(city)
            .setCountry(country)
            .setState(state)
            .setPostalCode(zipCode)
            .build()
        val card = CardParams(cardNumber, mm.toInt(), yy.toInt(), cvc, name, address)
        val billingDetails = PaymentMethod.BillingDetails(name = name)
        // Only the cardholder name goes into the billing details; the address travels inside
        // CardParams.
        val params = PaymentMethodCreateParams.createCard(card).copy(billingDetails = billingDetails)
        view?.createPaymentMethod(params)
    }
}
