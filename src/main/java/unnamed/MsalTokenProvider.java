package unnamed;

import android.app.Activity;

import com.microsoft.identity.client.exception.MsalException;

/**
 * MSAL is Microsoft Auth library, which provides authentication with Microsoft Accounts
 */
public interface MsalTokenProvider {

    SocialAuthProvider getAuthConfig();

    /**
     * This declares InterruptedException, so a call may block its thread.
     */
    boolean hasAccount() throws MsalException, InterruptedException;

    void acquireToken(Activity activity, ppd<? super AuthToken, jld> onSuccess, ppd<? super Throwable, jld> onError);

    Session getAccount();

    AuthToken getTokenResult();
}
