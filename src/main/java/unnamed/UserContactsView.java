package unnamed;

import java.util.List;

/**
 * The profile's sign-in contacts tab (e-mails and phones) as its presenter drives it: progress,
 * the rows, the verification and code-sent notices, errors, and the add dialogs that the profile
 * screen's menu opens.
 */
public interface UserContactsView {

    void onLoadingStarted();

    void onLoadingFinished();

    void onRefreshFinished();

    void onContactsLoaded(List<ContactItem> contacts);

    void onAddEmailClicked();

    void onAddPhoneClicked();

    void onPhoneVerified(PhoneDto phone);

    void onEmailVerified(EmailDto email);

    void onEmailSent();

    void onError(String msg);

    void showMessage(int msgId);
}
