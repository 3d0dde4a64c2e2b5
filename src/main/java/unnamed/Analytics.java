/*
 * Logs a Firebase Analytics screen-view event with the given name as its screen-name parameter,
 * using the application instance's FirebaseAnalytics.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvenex.v2.GarveNexApplication;

/** Screen tracking through Firebase Analytics. */
public class Analytics {

    public void trackScreen(String screenName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        FirebaseAnalytics.getInstance(GarveNexApplication.getInstance()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }
}
