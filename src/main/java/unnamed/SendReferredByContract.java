package unnamed;

/**
 * The presenter of the "referred by" sign-up step (SignUpReferredByActivity): prefills a pending
 * referral code and sends the code the user entered.
 */
public interface SendReferredByContract {
    void prefillReferral();

    void submitReferral(String value);

    void onDestroy();
}
