/*
 * View contract for a share-with-people screen. It covers selection state and the selected items,
 * and showing, refreshing and scrolling the content list. It also covers loading, empty, error and
 * success states, and results from camera, gallery, video and other intents. The rest deals with
 * storage permission, the picker item, keyboard and dialog dismissal, finishing the activity and
 * opening a person's profile.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

public interface ShareWithPeopleView extends BaseView2 {
    void clearSelection();

    void dismissDialog();

    void finishActivity();

    int getSelectedCount();

    List<ContentItem3> getSelectedItems();

    void handleCameraIntent(Intent intent);

    void handleGalleryIntent(Intent intent);

    void handlePermissionResult(boolean granted, boolean canAskAgain, Intent intent);

    void handleResultIntent(Intent intent);

    void handleVideoIntent(Intent intent);

    boolean hasStoragePermission();

    void hideKeyboard();

    void openCamera();

    void refreshList();

    void restoreScrollState(int position, GridLayoutManager layoutManager, int offset);

    void scrollToPosition(int position);

    void setLoadingVisible(boolean visible);

    void setRefreshing(boolean refreshing);

    void showEmptyView();

    void showError();

    void showItems(List<ContentItem3> items);

    void showPickerItem(ProfilePicture profilePicture);

    void showProgress();

    void showSelectedImages(List<Uri> images);

    void showShareSuccess();

    void showSharingPermission();

    void showUserProfile(Person person);
}
