/*
 * Assigns the given Editor to a ShareWithActivity's adapter field from outside that activity's
 * class.
 */
package unnamed;

import com.garvenex.v2.ui.activities.ShareWithActivity;

public final class ShareWithActivityHelper {
    public static void setAdapter(ShareWithActivity shareWithActivity, Editor editor) {
        shareWithActivity.adapter = editor;
    }
}
