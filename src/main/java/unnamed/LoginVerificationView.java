package unnamed;

/**
 * The screen that sends a phone's verification code through LoginVerificationPresenter: told of
 * the server's reply (code 0) or of the failure's message.
 */
public interface LoginVerificationView {

    void onVerificationSuccess(ItemDetails response);

    void onVerificationFailed(String message);
}
