/*
 * Calls a screen makes into its e-mail verification presenter: three lifecycle hooks, the profile
 * and address to show, and the user's actions on the address and code.
 */
package unnamed;

/**
 * The e-mail verification presenter (VerificationPresenterImpl), as VerificationActivity drives it.
 */
public interface VerificationPresenter {
    void onStart();

    void onStop();

    void onDestroy();

    void setProfile(NetworkUser profile);

    void setEmail(String email);

    void onContinue();

    void cancelVerification();

    boolean isEmailVerified();

    void setEmailVerified(boolean status);

    void changeEmail(String email);

    void resendCode();

    void verifyCode(String code);
}
