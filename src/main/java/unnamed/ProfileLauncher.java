package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.garvenex.v2.ui.activities.OtherUserActivity;

/**
 * Opens another user's profile screen, coloured like the screen that opens it (its toolbar and
 * status bar colour resources).
 */
public final class ProfileLauncher {

    public void open(Activity activity, int toolbarColor, int statusBarColor, String userId) {
        Person person = new Person();
        person.setId(userId);
        Intent intent = new Intent(activity, OtherUserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("user", person);
        intent.putExtra("toolbar_color_key", toolbarColor);
        intent.putExtra("status_bar_color_key", statusBarColor);
        activity.startActivity(intent);
    }
}
