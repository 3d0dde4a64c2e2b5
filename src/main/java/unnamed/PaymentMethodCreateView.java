package unnamed;

import com.stripe.android.model.PaymentMethodCreateParams;

/**
 * Screen that builds a payment method from the parameters it is given and reports progress and
 * errors (BPCreditCardFormActivity: a message in a snackbar, and the screen ends with the saved card).
 */
public interface PaymentMethodCreateView extends LoadingView {
    void createPaymentMethod(PaymentMethodCreateParams params);

    void showErrorMessage(String message);

    void showMessage(String message);

    void setProgressVisible(boolean isVisible);

    void finishWithItem(PaymentCard item);
}
