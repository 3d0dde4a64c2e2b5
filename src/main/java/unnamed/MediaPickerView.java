/*
 * Screen contract for a media picker, built on BaseView2. It builds picker and permission dialogs,
 * launches intents, toggles loading and empty states, shows chosen Uris, and exposes the selected
 * items, multi-select mode and scroll restoring.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

public interface MediaPickerView extends BaseView2 {

    PermissionRequest createPickerDialog(boolean fromCamera, boolean multiSelect);

    void startActivityForIntent(Intent intent);

    void showPermissionDialog(Activity activity, boolean proceedNextActivity);

    void hideProgress();

    void showLoading();

    void showSelectedMedia(List<Uri> profilePictures);

    List<ProfilePicture> getSelectedItems();

    boolean isMultiSelect();

    void restoreScrollPosition(int dy, GridLayoutManager layoutManager, int itemCount);

    void launchIntent(Intent intent);

    void startIntent(Intent intent);

    void refresh();

    void showEmptyState();
}
