package unnamed;

/**
 * The e-mail verification screen (VerificationActivity), as VerificationPresenterImpl drives it.
 */
public interface VerificationView extends LoadingView {
    void showStatus(String status, boolean enabled);

    void showEmail(String email);

    void displayError(String message);

    void onEmailConfirmed();

    void onRetry();

    void openHome();

    void openLogin();
}
