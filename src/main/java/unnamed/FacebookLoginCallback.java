/*
 * Turns Facebook SDK login callbacks into calls on an RxJava SingleObserver: cancellation and SDK
 * errors both end in onError, and a successful login ends in onSuccess with a
 * SocialSignInTokenDTO. The instance creates its own CallbackManager, which callers reach through
 * getCallbackManager.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.OperationCanceledException;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import io.reactivex.SingleObserver;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    public final CallbackManager callbackManager;

    public final SingleObserver<? super SocialSignInTokenDTO> observer;

    public FacebookLoginCallback(SingleObserver<? super SocialSignInTokenDTO> singleObserver) {
        // Throws NullPointerException right away if no observer is given, so every callback below
        // can use it without a null check.
        Intrinsics.checkNotNullParameter(singleObserver, "observer");
        this.observer = singleObserver;
        this.callbackManager = CallbackManager.Factory.create();
    }

    public final CallbackManager getCallbackManager() {
        return this.callbackManager;
    }

    public final SingleObserver<? super SocialSignInTokenDTO> getObserver() {
        return this.observer;
    }

    @Override // com.facebook.FacebookCallback
    public void onCancel() {
        // Cancelling is reported as an error, so a Single fed by this observer ends with
        // OperationCanceledException instead of a value.
        this.observer.onError(new OperationCanceledException());
    }

    @Override // com.facebook.FacebookCallback
    public void onError(FacebookException facebookException) {
        Intrinsics.checkNotNullParameter(facebookException, "error");
        this.observer.onError(facebookException);
    }

    @Override // com.facebook.FacebookCallback
    public void onSuccess(LoginResult loginResult) {
        Intrinsics.checkNotNullParameter(loginResult, "result");
        // Only the user id and the access token string are passed on; the rest of the login result is dropped.
        NetworkUser socialLink = new NetworkUser(SocialSource.FACEBOOK);
        // The server signs in by the Facebook user id with the token.
        socialLink.setNetworkId(loginResult.getAccessToken().getUserId());
        // The token string comes from the same AccessToken as the user id, so the two always
        // belong to one login.
        SocialSignInTokenDTO signInToken = new SocialSignInTokenDTO(socialLink, loginResult.getAccessToken().getToken());
        getObserver().onSuccess(signInToken);
    }
}
