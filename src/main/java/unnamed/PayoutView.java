package unnamed;

/**
 * The sales profile's payout screen (SPPayoutActivity), as SPPayoutPresenter drives it: the PayPal and
 * Stripe connection states, their warnings and the profile data the payouts still need.
 */
public interface PayoutView {

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showPaypalWarning();

    void hidePaypalWarning();

    void showPaypalConnected();

    void onPaypalDisconnected();

    void openPaypalActivity();

    void showStripeWarning();

    void hideStripeWarning();

    void showStripeMenuState();

    void showStripeConnectedState();

    void showAdditionalInfoRequired();

    void hideProfileRequired();

    void openBpForm(BusinessProfile bpDTO);
}
