/*
 * Turns a sign-in activity round trip into an RxJava Single. Subscribing launches the sign-in
 * intent from the held activity. The later onActivityResult call with request code 827 completes
 * the stored observer with the parsed token or an error. The observer field is the only link
 * between the two calls, so onActivityResult must reach the same instance after subscribeActual.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.OperationCanceledException;

import io.reactivex.SingleObserver;

public final class ActivityResultSingle2 extends ActivityObservable {
    public final LazyRepositoryHolder2 resultHelper = new LazyRepositoryHolder2();
    public SingleObserver<? super SocialSignInTokenDTO> observer;

    public ActivityResultSingle2(Activity activity) {
        super(activity);
    }

    @Override
    public void subscribeActual(SingleObserver<? super SocialSignInTokenDTO> observer) {
        this.observer = observer;
        try {
            Activity activity = (Activity) getActivityReference().get();
            // If the activity reference has been cleared, nothing is launched and the observer
            // gets an error at once.
            if (activity == null) {
                throw new Throwable();
            } else {
                Intent signInIntent = resultHelper.getRepository().createSignInIntent(activity);
                // 827 is the request code matched in onActivityResult
                activity.startActivityForResult(signInIntent, 827);
            }
        } catch (Throwable e) {
            observer.onError(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 827) {
            SingleObserver<? super SocialSignInTokenDTO> emitter = observer;
            try {
                // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. A cancel becomes
                // OperationCanceledException and any other code a plain Throwable. These, like a
                // failure in parseSignInResult, are logged and then passed to onError.
                if (resultCode != -1) {
                    if (resultCode != 0) {
                        throw new Throwable();
                    } else {
                        throw new OperationCanceledException();
                    }
                }
                emitter.onSuccess(resultHelper.getRepository().parseSignInResult(data));
            } catch (Throwable throwable) {
                Logger.logError(throwable.getMessage(), throwable, null, 4, null);
                emitter.onError(throwable);
            }
        }
    }
}
