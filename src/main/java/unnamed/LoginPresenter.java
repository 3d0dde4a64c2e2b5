package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.reactivex.Single;

/**
 * Signs the user in from the login screen: with e-mail and password through AuthRepository (the
 * session is stored there), or with a social network account. A pending account goes on to
 * verification, an unknown social account to sign-up, any other to the next screen.
 */
public class LoginPresenter extends BasePresenter6 {

    public WizardView view;
    public final AuthRepository repository;

    public LoginPresenter(WizardView view) {
        this(view, ClientProvider.getClient().getAuthRepository());
    }

    public LoginPresenter(WizardView view, AuthRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /** The e-mail of the last account signed in on this device, to prefill the form. */
    public String getSavedEmail(Context context) {
        return AppPreferences.INSTANCE.getUserEmail();
    }

    public void signIn(String email, String password) {
        if (!GarveNexUtils.isValidEmail(email)) {
            view.navigateBack();
            return;
        }
        if (password.isEmpty()) {
            view.showEmpty();
            return;
        }
        view.clearFields();
        view.showProgress();
        addDisposable(UseCaseExecutor.execute(Single.fromCallable(() -> repository.signInWithEmail(email, password)))
                .subscribe(account -> onSignedIn(account, null), this::onSignInError));
    }

    public void onForgotPasswordClicked() {
        view.showDone();
    }

    public final void onSignedIn(AccountDTO account, NetworkUser socialLink) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        if (account == null) {
            // A social account that no user holds yet: sign up with it.
            view.onNext();
            view.showCategory(socialLink);
        } else if (account.isPending()) {
            view.showProfile(account, socialLink);
        } else {
            view.onLoginSuccess();
        }
    }

    public final void onSignInError(Throwable throwable) {
        if (view == null) {
            return;
        }
        view.hideProgress();
        view.onNext();
        view.onError(throwable.getMessage());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
