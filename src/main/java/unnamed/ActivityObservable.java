package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

import io.reactivex.Single;

/**
 * A social sign-in that runs through a screen of another app or SDK: subscribing starts it from the
 * activity (held weakly), and the activity hands its results to onActivityResult, which answers the
 * subscriber with the network account and its token. (SignInContinuation is the same thing.)
 */
public abstract class ActivityObservable extends Single<SocialSignInTokenDTO> {
    private final WeakReference<Activity> activityReference;

    public ActivityObservable(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    public final WeakReference<Activity> getActivityReference() {
        return activityReference;
    }

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
