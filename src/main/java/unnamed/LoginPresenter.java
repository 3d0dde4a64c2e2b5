package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.OperationCanceledException;

import com.garvenex.v2.repositories.RequiresSignInException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Signs the user in from the login screen: with e-mail and password through AuthRepository (the
 * session is stored there), or with a social network account. A pending account goes on to
 * verification, an unknown social account to sign-up, any other to the next screen.
 */
public class LoginPresenter extends BasePresenter6 {

    public WizardView view;
    public final AuthRepository repository;
    /** LinkedIn's sign-in page (LinkedInActivity) answers this request. */
    public static final int LINKEDIN_REQUEST_CODE = 4113;

    /** The Facebook or Google sign-in under way: the screen's activity results go to it. */
    public ActivityObservable socialSignIn;
    public SocialSignInHandler linkedInSignIn;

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

    public void signInWithFacebook(Activity activity) {
        FacebookLoginObservable signIn = new FacebookLoginObservable(activity);
        socialSignIn = signIn;
        view.clearFields();
        view.showProgress();
        addDisposable(signIn.observeOn(Schedulers.io())
                .map(token -> repository.signInWithSocial(token, repository.getFacebookLogin()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSocialSignedIn, this::onSocialSignInError));
    }

    public void signInWithGoogle(Activity activity) {
        ActivityResultSource signIn = new ActivityResultSource(activity, true);
        socialSignIn = signIn;
        view.clearFields();
        view.showProgress();
        addDisposable(GoogleLoginSingle.startLogin(signIn).subscribe(this::onSocialSignedIn, this::onSocialSignInError));
    }

    public void signInWithLinkedIn(Activity activity) {
        linkedInSignIn = new LinkedInSignInHandler(new SocialRemoteDataSource());
        activity.startActivityForResult(linkedInSignIn.createLinkedInIntent(activity), LINKEDIN_REQUEST_CODE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LINKEDIN_REQUEST_CODE && linkedInSignIn != null) {
            SocialSignInHandler handler = linkedInSignIn;
            view.clearFields();
            view.showProgress();
            addDisposable(UseCaseExecutor.execute(Single.fromCallable(() -> {
                SocialSignInTokenDTO token = handler.enrichWithProfile(handler.exchangeAccessToken(handler.extractAuthToken(data)));
                token.getSocialLink().setEmail(handler.fetchPrimaryEmail());
                return repository.signInWithSocial(token, repository.getLinkedInLogin());
            })).subscribe(this::onSocialSignedIn, this::onSocialSignInError));
        } else if (socialSignIn != null) {
            socialSignIn.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void onSocialSignedIn(SocialSignInAccountDto result) {
        onSignedIn(result.getAccountDTO(), result.getSocialLink());
    }

    /** A sign-in the user left (cancelled, or the page closed without a code) shows no error. */
    public final void onSocialSignInError(Throwable throwable) {
        if (throwable instanceof OperationCanceledException || throwable instanceof RequiresSignInException) {
            if (view != null) {
                view.hideProgress();
                view.onNext();
            }
            return;
        }
        onSignInError(throwable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
