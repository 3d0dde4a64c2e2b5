package unnamed;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The Google account picker as a sign-in call: the picked account and its token.
 */
public final class GoogleLoginCalls {
    private GoogleLoginCalls() {
    }

    /**
     * The picker starts an activity, so onMainThread subscribes to it on the main thread.
     */
    public static Single<SocialSignInTokenDTO> createGoogleLoginCall(ActivityResultSource starter, boolean onMainThread) {
        return onMainThread ? starter.subscribeOn(AndroidSchedulers.mainThread()) : starter;
    }
}
