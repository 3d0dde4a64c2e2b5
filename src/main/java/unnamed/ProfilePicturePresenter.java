/*
 * Presenter for a profile-picture grid. It loads the user's pictures page by page through
 * ProfilePicturesPresenter, turns them into grid items, and drives a ProfilePictureView for
 * selection, upload, crop, delete and permission prompts. It talks to the rest of the app through
 * a shared event bus: it posts code-only responses for screen-level actions and receives footer
 * button events in onProfilePictureFooterButtonClick. Every view call is guarded by a null check,
 * because onDestroy clears view while asynchronous callbacks can still arrive. The bus
 * registration made in the constructor is removed in onDestroy.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.CropPrimaryPictureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ProfilePicturePresenter extends BasePresenter6 implements ShareWithPeopleView {
    /**
     * Cleared in onDestroy. A null value means the screen is gone, and callbacks then do nothing.
     */
    private ProfilePictureView view;
    /**
     * Set by scrollToPosition and passed as the size argument when toPictureItems builds image
     * requests.
     */
    private int sourceType;
    /**
     * Created in showUserProfile. restoreScrollState calls it without a null check, so
     * showUserProfile must have run first.
     */
    private ProfilePicturesPresenter profileUploader;
    /**
     * Held while a camera permission request is pending. handleVideoIntent reuses it once the
     * permission is granted.
     */
    private Intent cameraIntent;
    /**
     * Pixel size used for the images of the old and new picture after a crop.
     */
    private int photoSizePx;
    /**
     * Used for page loads, for outgoing photo responses and for the id comparison in
     * hasStoragePermission.
     */
    private Person user;

    public ProfilePicturePresenter(ProfilePictureView view, Person user) {
        this.view = view;
        this.user = user;
        // Math.ceil runs before the cast, so a fractional dimension such as 95.5 becomes 96 rather
        // than 95.
        photoSizePx = (int) Math.ceil(GarveNexApplication.getInstance().getResources().getDimension(R.dimen.user_profile_photo_size));
        // Registration is needed for the @Subscribe handler to receive footer button events.
        EventBusHolder.getInstance().register(this);

    }

    /**
     * Removes the grid items built from the pictures in details. It is called after a delete
     * succeeds.
     */
    private void handleAppendResult(ItemDetails details) {
        if (view != null) {
            List<ContentItem3> pictures = toPictureItems(details.getCategory());
            view.removeItems(pictures);
        }
    }

    @Override
    public void finishActivity() {
        EventBusHolder.getInstance().post(ResponseFactory.getInstance().buildCodeOnlyResponse(8735));
    }

    /**
     * Appends the next page's pictures to the grid after a load-more.
     */
    private void showUploadedPictures(ItemDetails details) {
        if (view != null) {
            List<ContentItem3> pictures = toPictureItems(details.getCategory());
            view.addItems(pictures);
        }
    }

    @Override
    public void handleCameraIntent(Intent data) {
        // Only a granted result for the gallery permission opens the gallery. Other permission
        // types and missing extras are ignored.
        if(data != null && data.getExtras() != null) {
            final PermissionRequest result =  data.getExtras().getParcelable("permission_code");

            if (result != null && result.isPermissionResult()) {
                if (view != null && result.getPermissionType().equals("open_gallery")) {
                    view.openGallery();
                }
            }
        }
    }

    /**
     * Wraps a numeric code in a code-only response and posts it. Each of the short overrides that
     * call this maps one method to one code.
     */
    private void postEvent(int code) {
        EventBusHolder.getInstance().post(ResponseFactory.getInstance().buildCodeOnlyResponse(code));
    }

    @Override
    public void showProgress() {
        postEvent(8730);
    }

    private List<ProfilePicture> takeSelectedPicture(List<ProfilePicture> pictures) {
        // The filter is a live view over pictures, so the primary picture is fetched before the
        // removal below changes the list. Null entries never pass the filter.
        final Collection<ProfilePicture> recommendedPhotos = Collections2.filter(pictures, suggestedPicture -> suggestedPicture != null && suggestedPicture.isPrimary());
        if (recommendedPhotos.size() != 0) {
            final ProfilePicture pictureToHide = Iterables.get(recommendedPhotos, 0);
            if (view != null && !recommendedPhotos.isEmpty()) {
                view.showPrimaryPicture(pictureToHide);
            }
            // The list is modified in place. For example, [a, b(primary), c] shows b separately
            // and returns [a, c], so the primary picture is not also in the grid. Only the first
            // primary picture is removed.
            pictures.remove(pictureToHide);
        }
        return pictures;
    }

    /**
     * Builds grid items for the old and the cropped picture at photoSizePx. It swaps the old item
     * for the new one, then shows the new picture as primary.
     */
    private void showPictureVersions(PrimaryPictureUploadResult result) {
        final ContentItem3 uploadedPrimaryPicture = new ContentItem3();
        uploadedPrimaryPicture.setKey(result.getOldPicture());
        uploadedPrimaryPicture.setType(111);
        uploadedPrimaryPicture.setSource(toPictureResource(result.getOldPicture(), photoSizePx));

        final ContentItem3 croppedPrimaryPicture = new ContentItem3();
        croppedPrimaryPicture.setKey(result.getNewPicture());
        croppedPrimaryPicture.setType(111);
        croppedPrimaryPicture.setSource(toPictureResource(result.getNewPicture(), photoSizePx));

        if (view != null) {
            view.setProgressVisible(false);
            view.replacePicture(uploadedPrimaryPicture, croppedPrimaryPicture);
            view.showPrimaryPicture(result.getNewPicture());
        }
    }

    /**
     * Skipped when the view is already gone. The subscription is registered with addDisposable. An
     * error hides progress and shows the throwable's message.
     */
    private void uploadPicture(ProfilePicture picture) {
        if (view != null) {
            addDisposable(CropUseCase.create(picture).subscribe(this::showPictureVersions, throwable -> {
                if (view != null) {
                    view.setProgressVisible(false);
                    view.onError(throwable.getMessage());
                }
            }));
        }
    }

    @Override
    public void handleGalleryIntent(Intent data) {
        // Unlike the permission handlers, this method requires data to be non-null.
        Uri picture = (Uri) data.getParcelableExtra("file_path");
        String pictureId = data.getStringExtra("picture_id_key");
        // Both the file uri and the server id are required. The picture built from them is sent
        // through the crop use case.
        if (picture != null && pictureId != null) {
            final ProfilePicture selectedPicture = new ProfilePicture();
            selectedPicture.setUrl(picture.toString());
            selectedPicture.setServerId(pictureId);
            uploadPicture(selectedPicture);
        }
    }

    @Override
    public void handleVideoIntent(Intent data) {
        if(data != null && data.getExtras() != null) {
            final PermissionRequest result =  data.getExtras().getParcelable("permission_code");
            if (result != null && result.isPermissionResult()) {
                // Reuses the intent that handlePermissionResult stored when the camera permission
                // was missing.
                if (view != null && result.getPermissionType().equals("camera_request_photo")) {
                    view.openCamera(cameraIntent);
                }
            }
        }
    }

    @Override
    public void dismissDialog() {
        postEvent(8724);
    }

    /**
     * The unchecked cast lets the wildcard list reuse toPictureItems. The uploaded pictures are
     * added to the grid after progress is hidden.
     */
    private void onPicturesDownloaded(List<? extends ProfilePicture> item) {
        if (view != null) {
            view.hideProgress();
            view.addUploadedPictures(toPictureItems((List<ProfilePicture>) item));
        }
    }

    @Override
    public int getSelectedCount() {
        // Returns the paging presenter's current page. It falls back to 1 when the presenter, its
        // page state or its page is null.
        return profileUploader != null && profileUploader.getPageState() != null && profileUploader.getPageState().getPage() != null ? profileUploader.getPageState().getPage() : 1;
    }

    @Override
    public void showUserProfile(Person user) {
        if (view != null) {
            // A fresh paging presenter replaces any earlier one. Its first-page result fills the
            // grid through onPicturesLoaded, and a failure shows the error and hides loading.
            profileUploader = new ProfilePicturesPresenter();
            profileUploader.setView(new ProfilePicturesListener() {
                @Override
                public void onSuccess(ItemDetails details) {
                    onPicturesLoaded(details.getCategory());
                }

                @Override
                public void onFailure(String uiError) {
                    if (view != null) {
                        view.onError(uiError);
                        view.hideLoading();
                    }
                }
            });
            profileUploader.loadFirstPage(user);
        }
    }

    /**
     * Shows progress and uploads the pictures. Success adds the returned pictures to the grid;
     * failure hides progress and logs the throwable.
     */
    private void uploadPictures(List<ProfilePicture> pictures) {
        if (view != null) {
            view.showProgress();
            addDisposable(UploadPicturesUseCase.create(pictures).subscribe(this::onPicturesDownloaded,
                    throwable -> {
                        if (view != null) {
                            view.hideProgress();
                        }
                        logUploadError(throwable);
                    }));
        }
    }

    @Override
    public void showSharingPermission() {
        // Deletes the selected pictures, and does nothing when there is no selection. On success
        // the deleted items leave the grid and the view is told. A failure leaves the grid
        // unchanged.
        final List<ContentItem3> selectedItems = getSelectedItems();
        if (selectedItems != null && !selectedItems.isEmpty()) {
            ProfilePictureDeleteUseCase deleteUseCase = new ProfilePictureDeleteUseCase(extractPictureContents(selectedItems));
            deleteUseCase.setListener(new ProfilePicturesListener() {
                @Override
                public void onSuccess(ItemDetails details) {
                    if (view != null) {
                        handleAppendResult(details);
                        view.onPicturesDeleted();
                    }
                }

                @Override
                public void onFailure(String s) {
                }
            });
            deleteUseCase.deleteProfilePictures();
        }
    }

    @Override
    public void showSelectedImages(List<Uri> list) {
        // Uris that don't resolve to a file are dropped. The remaining files are mapped to
        // pictures and uploaded.
        List<File> resolved = new ArrayList<>();
        for (Uri uri : list) {
            File file = FileHelper.INSTANCE.resolveUriToFile(uri);

            if (file != null) {
                resolved.add(file);
            }
        }
        List<ProfilePicture> profilePictureList = PictureMapper.mapFiles(resolved);
        uploadPictures(profilePictureList);
    }

    @Override
    public void scrollToPosition(int position) {
        sourceType = position;
    }

    @Override
    public void clearSelection() {
        postEvent(8723);
    }

    @Override
    public List<ContentItem3> getSelectedItems() {
        // Always returns a list, empty when the view or its items are absent. It holds the
        // non-null items marked selected, in grid order.
        List<ContentItem3> selected = new ArrayList<>();
        if (view != null) {
            if (view != null && view.getItems() != null) {
                Collection<ContentItem3> selectedItems = Collections2.filter(view.getItems(), item -> item != null && item.isSelected());
                if (selectedItems != null && !selectedItems.isEmpty()) {
                    selected.addAll(selectedItems);
                }
            }
        }
        return selected;
    }

    @Override
    public void hideKeyboard() {
        postEvent(8733);
    }

    public void onPicturesLoaded(List<ProfilePicture> item) {
        if (view != null) {
            // Takes the primary picture out first so the grid holds only the others, then replaces
            // all items.
            List<ContentItem3> pictures = toPictureItems(takeSelectedPicture(item));
            view.setItems(pictures);
        }
    }

    @Override
    public void onPause() {
        EventBusHolder.getInstance().register(this);
    }

    @Override
    public void restoreScrollState(final int x, final GridLayoutManager layoutManager, int y) {
        // Loads more only when the view exists, the grid is scrolled to its end and the paging
        // presenter can load more. The listener set here replaces the first-page listener, so
        // later results append to the grid instead of replacing its items.
        if (view != null && GarveNexUtils.isListAtEnd(x, layoutManager) && profileUploader.canLoadMore()) {
            view.showLoadMoreProgress();
            profileUploader.setView(new ProfilePicturesListener() {
                @Override
                public void onSuccess(ItemDetails details) {
                    showUploadedPictures(details);
                    if (view != null) {
                        view.hideLoadMoreProgress();
                    }
                }

                @Override
                public void onFailure(String uiError) {
                    if (view != null) {
                        view.hideLoadMoreProgress();
                    }
                }
            });
            profileUploader.reload(user);
        }
    }

    @Override
    public void showItems(List<ContentItem3> list) {
        if (view != null) {
            // A null list counts as empty and shows the empty view.
            if (list == null || list.isEmpty()) {
                view.setEmptyViewVisible(true);
            } else {
                view.setEmptyViewVisible(false);
            }
        }
    }

    @Override
    public void setLoadingVisible(boolean visibility) {
        EventBusHolder.getInstance().post(ResponseFactory.getInstance().buildProfilePhotoResponse(null, visibility, 1001, user));
    }

    @Override
    public void showPickerItem(ProfilePicture pictureContent) {
        EventBusHolder.getInstance().post(ResponseFactory.getInstance().buildProfilePhotoResponse(pictureContent, false, 1000, user));
    }

    @Override
    public void handleResultIntent(Intent data) {
        if (data != null) {
            // Each returned content item becomes a picture that holds only its local path. An
            // absent or empty list uploads nothing.
            List<ContentItem> files = data.getParcelableArrayListExtra("contents");
            if (files != null && !files.isEmpty()) {
                List<ProfilePicture> photos = new ArrayList<ProfilePicture>();
                for (ContentItem file : files) {
                    ProfilePicture picture = new ProfilePicture();
                    picture.setUrl(file.getLocalPath());
                    photos.add(picture);
                }
                uploadPictures(photos);
            }
        }
    }

    /**
     * Wraps each picture in a grid item of type 111, keyed by the picture itself. The same type is
     * used for crop results. A null input gives an empty list.
     */
    private List<ContentItem3> toPictureItems(List<ProfilePicture> contents) {
        List<ContentItem3> pictures = new ArrayList<>();
        if (contents != null) {
            for (ProfilePicture content : contents) {
                ContentItem3 picture = new ContentItem3();
                picture.setSource(toPictureResource(content, sourceType));
                picture.setKey(content);
                picture.setType(111);
                pictures.add(picture);
            }
        }
        return pictures;
    }

    private ImageRequest toPictureResource(ProfilePicture picture, int size) {
        // Square image request for the picture's url at the given size, carrying its aspect ratio.
        return AvatarImageFactory.aspectRatioSquare(size, picture.getUrl(), picture.getAspectRatio());
    }

    @Override
    public void handlePermissionResult(boolean readStorage, boolean cameraPermission, final Intent intent) {
        // The extras and flag are set before either branch, so the stored intent still carries
        // them when the camera opens after a permission grant.
        intent.putExtra("video", false);
        intent.putExtra("hide_privacy", true);
        intent.putExtra("hide_share_with", true);
        intent.putExtra("hide_caption", true);
        intent.putExtra("hide_set_as_profile", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Opens the camera directly only when both permissions are held and the view exists.
        // Otherwise it stores the intent and asks for permission, and handleVideoIntent opens the
        // camera once the grant arrives.
        if (view != null && (readStorage && cameraPermission)) {
            view.openCamera(intent);
        } else {
            cameraIntent = intent;
            requestPermission(new PermissionRequestBuilder().createRequest(readStorage, cameraPermission, "camera_request_photo"));
        }
    }

    private void requestPermission(PermissionRequest permission) {
        if (view != null) {
            view.requestPermission(permission);
        }
    }

    @Override
    public void showError() {
        postEvent(8734);
    }

    @Override
    public void refreshList() {
        postEvent(8732);
    }

    /**
     * Null items are skipped. The keys are the pictures that toPictureItems attached to each item.
     */
    private List<ProfilePicture> extractPictureContents(List<ContentItem3> selectedItems) {
        List<ProfilePicture> photos = new ArrayList<>();
        for (ContentItem3 item : selectedItems) {
            if (item != null) {
                photos.add(item.getKey());
            }
        }
        return photos;

    }

    @Override
    public void setRefreshing(boolean b) {
        // With the flag set and a view present, opens the gallery. Otherwise it asks for the
        // gallery permission, and handleCameraIntent turns the grant into openGallery.
        if (view != null && b) {
            view.openGallery();
        } else {
            requestPermission(EventFactory.create("open_gallery"));
        }
    }

    @Override
    public void showEmptyView() {
        if (view != null) {
            // With no selection, the footer and crop button are hidden. A single non-primary
            // picture shows the primary, footer and crop buttons. Any other selection, such as one
            // primary picture or two pictures, shows the footer without crop.
            if (getSelectedItems().size() == 0) {
                view.hideFooter();
                view.hideCropButton();
            } else {
                if (isSinglePictureSelected()) {
                    view.showPrimaryButton();
                    view.showFooter();
                    view.showCropButton();
                } else {
                    view.showFooter();
                    view.hideCropButton();
                }
            }
        }
    }

    private boolean isSinglePictureSelected() {
        List<ContentItem3> selectedItems = new ArrayList<>();
        if (view != null) {
            if (view != null && view.getItems() != null) {
                Collection<ContentItem3> collection = Collections2.filter(view.getItems(), item -> item != null && item.isSelected());
                if (collection != null && !collection.isEmpty()) {
                    selectedItems.addAll(collection);
                }
            }
        }
        // True only for exactly one selected item whose picture is not already primary. The
        // selection is recomputed the same way as in getSelectedItems.
        return selectedItems.size() == 1 && !selectedItems.get(0).getKey().isPrimary();
    }

    @Override
    public void openCamera() {
        postEvent(8731);
    }

    @Override
    public void showShareSuccess() {
        if (view != null) {
            // Clears the selected flag on every item. The view's item list must not be null here.
            for (ContentItem3 item : view.getItems()) {
                item.setSelected(false);
            }
        }
    }

    @Override
    public boolean hasStoragePermission() {
        // True when the user's id equals the stored user token. user.getId() must not be null.
        return user.getId().equals(GarveNexUtils.getUserToken());
    }

    @Subscribe
    public void onProfilePictureFooterButtonClick(UserEvent event) {
        switch (event.getCode()){
            case 8725:
                openCropper();
                break;
            case 8726:
                if(view!=null){
                    view.showShareOptions();
                }
                break;
            case 8728:
                if(view!=null){
                    view.openGalleryPicker();
                }
                break;
            case 8729:
                if(view!=null){
                    view.openCameraPicker();
                }
                break;
            case 8727:
                if(view!=null){
                    view.confirmDelete();
                }
                break;
        }
    }

    /**
     * Opens the crop screen for the first selected picture with its server id and url, using
     * request code 1. Nothing happens without a selection. handleGalleryIntent reads the same
     * picture_id_key extra from a result intent.
     */
    private void openCropper() {
        if (view != null) {
            ProfilePicture profilePicture = null;
            List<ContentItem3> selectedItems = getSelectedItems();
            if (!selectedItems.isEmpty() && selectedItems.get(0) != null) {
                profilePicture = selectedItems.get(0).getKey();
            }
            if (profilePicture != null) {
                Intent intent = new Intent(view.getActivity(), CropPrimaryPictureActivity.class);
                intent.putExtra("picture_id_key", profilePicture.getServerId());
                intent.putExtra("key_uri", profilePicture.getUrl());
                view.getActivity().startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        view = null;
    }

    private void logUploadError(Throwable throwable) throws Exception {
        Logger.error("Error uploading profile picture", throwable, this);
    }

}
