/*
 * Contract for reading the current social account session, validating a sign-in token (or throwing
 * when sign-in is needed), starting sign-in from an Activity, and reacting to sign-out.
 */
package unnamed;

import android.app.Activity;

import com.garvenex.v2.repositories.RequiresSignInException;

public interface SessionProvider {

    SocialNetworkAccount getSession();

    SocialSignInTokenDTO ensureSignedIn(SocialSignInTokenDTO directive)
            throws RequiresSignInException;

    void signIn(Activity activity, FacebookLoginCallback callback);

    void onSignedOut();
}
