/*
 * Accepts a URL only when PermissionHelper reports that the activity has permission for it.
 */
package unnamed;

import android.app.Activity;

public class ActivityUrlHandler implements UrlHandler {
    @Override
    public boolean accepts(String url, Activity activity) {
        return new PermissionHelper().hasPermission(activity, url);
    }
}
