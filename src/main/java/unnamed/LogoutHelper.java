/*
 * Groups sign-out routines. logout delegates to signOutSilently, which signs out of Firebase and
 * resets the auto check-in geofence store and helper. logoutWithMessage clears the session, signs
 * out and clears notifications. Only when debugEnabled is set does it also post a forced-logout
 * notification.
 */
package unnamed;

import com.google.firebase.auth.FirebaseAuth;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

public final class LogoutHelper {
    public static final void logout() {
        LogoutHelper.signOutSilently();
    }

    public static final void logoutWithMessage() {
        SessionUtils.clearSession();
        FirebaseAuth.getInstance().signOut();
        NotificationHandler.clearAllNotifications();
        if (GarveNexApplication.debugEnabled) {
            MessageNotificationHandler.getInstance().send(GarveNexApplication.getInstance().getString(R.string.garvenex_app_name), GarveNexApplication.getInstance().getString(R.string.msg_force_logout));
        }
    }

    public static final void signOutSilently() {
        FirebaseAuth.getInstance().signOut();
        AutoCheckInGeofenceManager.getInstance().resetStore();
        AutoCheckInHelper.getInstance().reset();
    }
}
