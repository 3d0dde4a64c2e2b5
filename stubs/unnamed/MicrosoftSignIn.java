package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.garvenex.v2.repositories.RequiresSignInException;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

/*
 * Stand-in for the Microsoft (MSAL) sign-in, whose app set-up is in no file: no account is ever
 * signed in, so the sign-in ends at once with RequiresSignInException and no result is awaited.
 */
public final class MicrosoftSignIn extends ActivityObservable {

    public MicrosoftSignIn(Activity activity) {
        super(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void subscribeActual(SingleObserver<? super SocialSignInTokenDTO> observer) {
        observer.onSubscribe(Disposables.empty());
        observer.onError(new RequiresSignInException());
    }
}
