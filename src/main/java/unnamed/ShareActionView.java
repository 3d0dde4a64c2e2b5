/*
 * The view contract a share screen's presenter drives: it shows loading, empty, retry and success
 * states, refreshes or clears the list, and opens the share dialog or contact picker from an
 * Activity.
 */
package unnamed;

import android.app.Activity;

public interface ShareActionView extends BaseView2 {
    void showProgress();

    void hideLoading();

    void showEmptyState();

    void dismissDialog();

    void showSuccess();

    void showNotification(Person person);

    void refreshList();

    void openShareDialog(Activity context, ProfilePicture picture, int opportunity, int key);

    void clearSelection();

    void openContactPicker(Activity context, ProfilePicture picture, int requestCode, int key);

    void showContacts();

    void showRetry();
}
