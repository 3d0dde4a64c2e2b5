/*
 * Rx Single that signs in through Facebook for one activity and emits a SocialSignInTokenDTO.
 * Subscribing creates a FacebookLoginCallback around the observer, stores it in the callback field
 * and starts sign-in through the ProfileClient repository. The activity must then forward its
 * results to onActivityResult, which passes login-request results to that stored callback's
 * manager, so results are only routed after a subscription has set the field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

public final class FacebookLoginObservable extends ActivityObservable {

    /**
     * Replaced on each subscription, so only the most recent observer receives forwarded login
     * results.
     */
    public FacebookLoginCallback callback;

    public FacebookLoginObservable(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying the Facebook login request code are forwarded, and results from
        // other requests are ignored.
        int facebookRequestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();

        if (requestCode == facebookRequestCode) {
            callback.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void subscribeActual(SingleObserver<? super SocialSignInTokenDTO> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The disposable is empty, so disposing the subscription does not cancel a sign-in already
        // in progress.
        observer.onSubscribe(Disposables.empty());
        try {
            // The activity is held by a reference that can be cleared; in that case the
            // IllegalStateException reaches the observer through the catch block below.
            Activity activity = this.getActivityReference().get();
            if (activity == null) {
                throw new IllegalStateException("Unable to obtain activity");
            }

            this.callback = new FacebookLoginCallback(observer);
            (new ProfileClient()).getRepository().signIn(activity, this.callback);
        } catch (Exception e) {
            observer.onError(e);
        }

    }
}
