package unnamed;

/**
 * The "referred by" sign-up step, as SendReferredByPresenter drives it: a prefilled code, the
 * sending state and its outcome.
 */
public interface ReferredByView extends LoadingView {
    void setReferredBy(String referralCode);

    void showEmptyReferralError();

    void onReferralSent();

    void showError(String message);
}
