package unnamed;

import com.stripe.android.model.PaymentMethodCreateParams;

/**
 * Screen that builds a payment method from the parameters it is given and reports progress and
 * errors.
 */
public interface PaymentMethodCreateView extends LoadingView, ErrorView {
    void createPaymentMethod(PaymentMethodCreateParams params);

    void showErrorMessage(String message);

    void setProgressVisible(boolean isVisible);
}
