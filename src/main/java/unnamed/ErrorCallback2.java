package unnamed;

/**
 * The change-password screen as its presenter (ChangePasswordPresenter) drives it: progress, the
 * form's state, the old-password field and the outcome of the request.
 */
public interface ErrorCallback2 {

    void onPasswordChanged();

    void clearForm();

    void hideOldPasswordInput();

    void hideProgress();

    void showProgress();

    void enableForm();

    void onError(final String message);

}
