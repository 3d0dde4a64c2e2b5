/*
 * Sets an activity's status bar colour from a colour resource, resolved against that activity;
 * static use only, no instances.
 */
package unnamed;

import android.app.Activity;

import androidx.core.content.ContextCompat;

/**
 * Colours the status bar of a screen.
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
