/*
 * Contract for binding to an Activity, mapping an activity result to a value, and releasing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHandler extends Task2, PresenterLifecycle {
    void attachActivity(Activity activity);

    Object handleResult(Intent data, int requestCode, int resultCode);

    void release();
}
