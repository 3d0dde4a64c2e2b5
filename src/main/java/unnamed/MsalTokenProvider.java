package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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

    void acquireToken(Activity activity, Function1<? super AuthToken, Unit> onSuccess, Function1<? super Throwable, Unit> onError);

    Session getAccount();

    AuthToken getTokenResult();
}
