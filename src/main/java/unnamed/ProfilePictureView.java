package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

/**
 * The profile's photos tab as ProfilePicturePresenter drives it: the picture grid and its pages,
 * upload progress, the selection footer (delete, make primary) and the pickers it opens.
 */
public interface ProfilePictureView {

    Activity getActivity();

    List<ContentItem3> getItems();

    void setItems(List<ContentItem3> items);

    void addItems(List<ContentItem3> items);

    void removeItems(List<ContentItem3> items);

    void addUploadedPictures(List<ContentItem3> items);

    void replacePicture(ContentItem3 replacement, ContentItem3 oldItem);

    void showPrimaryPicture(ProfilePicture picture);

    void setEmptyViewVisible(boolean visible);

    void showProgress();

    void hideProgress();

    void setProgressVisible(boolean visible);

    void showLoadMoreProgress();

    void hideLoadMoreProgress();

    void hideLoading();

    void onError(String message);

    void onPicturesDeleted();

    void showFooter();

    void hideFooter();

    void showCropButton();

    void hideCropButton();

    void showPrimaryButton();

    void showShareOptions();

    void confirmDelete();

    void openGallery();

    void openGalleryPicker();

    void openCameraPicker();

    void openCamera(Intent intent);

    void requestPermission(PermissionRequest permission);
}
