/*
 * Operations a payment screen offers its driver: errors, messages, success, loading, progress,
 * input clearing, button state, navigation and keyboard hiding.
 */
package unnamed;

import android.app.Activity;

public interface PaymentView {
    Activity getActivity();
    void clearInput();
    void showError(final String errorMessage);
    void showDialog();
    void finishScreen();
    void showPaymentSuccess();
    void showLoading();
    void refresh();
    void hideKeyboard();
    void navigateBack();
    void setButtonEnabled(boolean value);
    void setProgress(int value);
    void showMessage(String message);
    void showSuccess();
    void showEmptyState();
    void showRetry();

}
