/*
 * Builds an Intent carrying a place and two color resource ids, then starts ShareWithActivity from
 * the given activity, either plainly or expecting a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.garvenex.android.R;
import com.garvenex.v2.ui.activities.ShareWithActivity;

/**
 * This class is used to launch ShareWithActivity with a given place
 */

public class ShareWithLauncher {

    public Activity activity;
    public Place3 place;

    public ShareWithLauncher(Activity activity, Place3 place) {
        this.activity = activity;
        this.place = place;
    }

    public void launch(boolean forResult) {
        // Supplies the orange toolbar and darker orange status bar color resources as defaults.
        launchWithColors(forResult, R.color.orange, R.color.orange_dark2);
    }

    public void launchWithColors(boolean forResult, int toolbarColor, int statusBarColor) {
        Intent shareWithActivityIntent = new Intent(activity, ShareWithActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing ShareWithActivity in the task and closes
        // activities above it, instead of stacking another copy.
        shareWithActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shareWithActivityIntent.putExtra("place", place);
        shareWithActivityIntent.putExtra("toolbar_color_key", toolbarColor);
        shareWithActivityIntent.putExtra("status_bar_color_key", statusBarColor);
        if (forResult) {
            // The result returns to this activity's onActivityResult under request code 5541,
            // which the receiving code must match.
            activity.startActivityForResult(shareWithActivityIntent, 5541);
        } else {
            activity.startActivity(shareWithActivityIntent);
        }
    }
}
