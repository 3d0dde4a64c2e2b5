/*
 * Lets an implementation say whether it accepts a string in the context of an Activity.
 */
package unnamed;

import android.app.Activity;

public interface UrlHandler {
    boolean accepts(String str, Activity activity);
}
