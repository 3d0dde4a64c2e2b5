package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

/**
 * Links the user's LinkedIn profile from a screen (the profile "my info" tab): login(host) opens
 * the LinkedIn sign-in page for a result; the page's result (handleActivityResult, handed on by
 * the screen) is turned into the LinkedIn person as the login screen does it (the code exchanged
 * for the session's LinkedIn token, then the profile read: LinkedInSignInHandler) and handed to
 * the login's subscriber. A page closed without a code ends the login with
 * RequiresSignInException.
 */
public final class SocialAuthHelper {

    public static final SocialAuthHelper instance = new SocialAuthHelper();

    public static final int LINKEDIN_REQUEST_CODE = LoginPresenter.LINKEDIN_REQUEST_CODE;

    private SocialSignInHandler handler;
    private SingleSubject<NetworkUser> pending;

    private SocialAuthHelper() {
    }

    public Single<NetworkUser> login(FragmentActivity host) {
        handler = new LinkedInSignInHandler(new SocialRemoteDataSource());
        pending = SingleSubject.create();
        host.startActivityForResult(handler.createLinkedInIntent(host), LINKEDIN_REQUEST_CODE);
        return pending;
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LINKEDIN_REQUEST_CODE || handler == null || pending == null) {
            return;
        }
        final SocialSignInHandler signIn = handler;
        final SingleSubject<NetworkUser> result = pending;
        handler = null;
        pending = null;
        UseCaseExecutor.execute(Single.fromCallable(() ->
                        signIn.enrichWithProfile(signIn.exchangeAccessToken(signIn.extractAuthToken(data))).getSocialLink()))
                .subscribe(result::onSuccess, result::onError);
    }
}
