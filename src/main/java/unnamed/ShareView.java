/*
 * View contract for sharing a place through a dialog, a chooser or an intent from an Activity,
 * with hooks for the finished share, activity results and the message text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface ShareView extends BaseView2
{
    void share(String type, String place);

    void shareViaDialog(Activity activity);

    void shareViaChooser(Activity activity);

    void shareViaIntent(Activity activity);

    void onShareFinished();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    String getShareMessage(Context context);
}
