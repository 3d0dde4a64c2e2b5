package unnamed;

import android.app.Activity;

/**
 * Presenter of the permission screen: starts the flow for its request, asks the system for the
 * permissions and handles the answer.
 */
public interface PermissionView {

    void start();

    void requestPermissions(Activity activity, PermissionRequest request);

    String getPermissionMessage(int requestCode);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
