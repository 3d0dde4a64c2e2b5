package unnamed;

import com.garvenex.v2.GarveNexApplication;

/**
 * The app's Google account side: the Google sign-in client, on the application context, and the
 * Google contacts read (getApi).
 */
public final class SyncTask {
    public final SocialSignInClient getSignInClient() {
        return new SocialSignInClient(GarveNexApplication.getInstance());
    }

    public final GoogleApi getApi() {
        return new GoogleApi();
    }
}
