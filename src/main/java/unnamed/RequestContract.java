package unnamed;

/**
 * The password-reset request: the presenter sends the e-mail, the view shows the outcome.
 */
public interface RequestContract {
    void sendRequest(String email);

    void onDestroy();

    interface RequestPresenter extends RequestContract {
    }

    interface RequestView {
        void showLoading();

        void hideLoading();

        void showSuccessDialog();

        void onError(String message);
    }
}
