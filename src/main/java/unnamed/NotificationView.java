/*
 * View contract through which a presenter reports errors, shared network data, sharing state and
 * dismissal, and forwards activity results.
 */
package unnamed;

import android.content.Intent;

public interface NotificationView extends BaseView2 {

    void showErrorCode(int errorCode);

    void showMessage(WifiNetwork sharingData);

    void onDismissed();

    void setSharingEnabled(boolean enabled, String userName);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
