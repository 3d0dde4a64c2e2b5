/*
 * Drives a profile-picture screen: it loads the user's pictures page by page, keeps one picture
 * marked as selected, and runs uploads, deletions, crops and a final save through use cases whose
 * results go back to the view. Page requests go to the user repository with a pair of event codes,
 * and their results return over the event bus to onUserEvents. The paging cursor is rebuilt on
 * each full load and shared by first-page and next-page requests. Most callbacks check view for
 * null because onDestroy clears it, while several methods, such as loadPictures and
 * getSelectedItems, use it directly and expect it to be attached.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.login.LoginManager;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.activities.CropPrimaryPictureActivity;

import io.reactivex.Completable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PicturePickerPresenter extends BasePresenter6 implements MediaPickerView {

    /**
     * Null until createPaging runs from loadPictures; onUserEvents, restoreScrollPosition and
     * updatePagination all use it, so they rely on a full load having started.
     */
    public QueryParams paging;
    public final AppComponent requests = ClientProvider.getClient();
    /**
     * The last picture marked by markLastSelected; ensureSelection uses its server id to restore
     * the selection after a reload.
     */
    public ProfilePicture selected = null;
    public ProfilePicturesView view;

    public PicturePickerPresenter(ProfilePicturesView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        // Registration comes before loadPictures so the page result posted on the event bus
        // already has a subscriber.
        EventBusHolder.getInstance().register(this);
        if (GarveNexUtils.isOnWifi()) {
            loadPictures();
        } else {
            showOfflineError();
        }
    }

    @Override
    public void onPause() {
        // Do nothing
    }

    @Override
    public void onStop() {
        // Do nothing
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        view = null;
    }

    @Override
    public void startIntent(Intent data) {
        PermissionRequest permissionResult = null;
        if (data != null && data.getExtras() != null) {
            // The view is told only when the extras carry a PermissionRequest that reports a
            // permission result; missing extras do nothing.
            permissionResult = data.getExtras().getParcelable("permission_code");
        }
        if (permissionResult != null && permissionResult.isPermissionResult()) {
            view.openGallery();
        }
    }

    @Override
    public void startActivityForIntent(Intent data) {
        Uri uri = data.getParcelableExtra("file_path");
        boolean proceedNextActivity = data.getBooleanExtra("go_next_activity", false);
        String pictureId = data.getStringExtra("picture_id_key");
        // Both the file uri and the picture id must be present, otherwise nothing happens; the
        // go_next_activity flag picks the crop path ending in onCropCompleted instead of
        // onPictureUpdated.
        if (uri != null && pictureId != null) {
            ProfilePicture profilePicture = new ProfilePicture();
            profilePicture.setUrl(uri.toString());
            profilePicture.setServerId(pictureId);
            if (proceedNextActivity) {
                cropPictureAndNext(profilePicture);
            } else {
                cropPicture(profilePicture);
            }
        }
    }

    /**
     * Marks only the final item, for example the third of three uploads, and remembers it as
     * selected; a null or empty list comes back unchanged.
     */
    public final List<ProfilePicture> markLastSelected(List<ProfilePicture> pictures) {
        if (pictures != null && !pictures.isEmpty()) {
            ProfilePicture lastSelected = pictures.get(pictures.size() - 1);
            lastSelected.setSelected(true);
            selected = lastSelected;
        }
        return pictures;
    }

    public final void showError(String message) {
        if (view != null) {
            view.onLoadingHidden();
            view.onLoadingHidden();
            view.onError(message);
            view.exitCheckMode();
        }
    }

    public final void showThrowable(Throwable t) {
        showError(t.getMessage());
    }

    /**
     * Pagination and selection are settled before the view sees the list, so the pictures it
     * receives already carry their selected flags.
     */
    public final void onPageLoaded(ItemDetails result) {
        List<ProfilePicture> pictures = result.getCategory();
        updatePagination(result);
        ensureSelection(pictures);

        if (view != null) {
            view.onPicturesReady(pictures);
            view.onLoadingHidden();
            view.onLoadingHidden();
            if (pictures != null && !pictures.isEmpty()) {
                view.enableFloatingControls();
            }
        }
    }

    private void onCropSuccess(PrimaryPictureUploadResult result) throws Exception {
        onPictureUpdated(result.getNewPicture());
    }

    private void onCropSuccessNext(PrimaryPictureUploadResult result) throws Exception {
        onCropCompleted();
    }

    /**
     * Failure of the session picture save started in hideProgress; the error itself is dropped and
     * the view still moves on to the referral step.
     */
    private void onCropFailed(Throwable t) throws Exception {
        if (view != null) {
            view.onReferralRequested();
        }
    }

    private void onFinishSuccess() throws Exception {
        if (view != null) {
            view.onSignupComplete();
        }
    }

    public final void onCropCompleted() {
        if (view != null) {
            view.onLoadingHidden();
            view.onLoadingHidden();
            view.onReferralRequested();
        }
    }

    /**
     * Clears all selection flags, reloads from the first page or shows the offline message, then
     * tells the view which picture replaced the old one.
     */
    public final void onPictureUpdated(ProfilePicture profilePicture) {
        clearSelection();
        refresh();
        if (view != null) {
            view.onLoadingHidden();
            view.onLoadingHidden();
            view.exitCheckMode();
            view.onPictureReplaced(profilePicture);
        }
    }

    public final void onPageRefreshed(ItemDetails result) {
        updatePagination(result);
        if (view != null) {
            view.onLoadingHidden();
            view.onLoadingHidden();
            view.onPicturesAppended(result.getCategory());
        }
    }

    public final void onPicturesUploaded(List<ProfilePicture> uploaded) {
        if (view != null) {
            view.onLoadingHidden();
            view.onLoadingHidden();
            List<ProfilePicture> markedList = markLastSelected(uploaded);
            view.onPicturesAppended(markedList);
            view.enableFloatingControls();
        }
    }

    @Subscribe
    public void onUserEvents(ItemDetails result) {
        // Codes come from the EventCodeResult pairs given to the repository: 9309 and 9310 answer
        // requestFirstPage, 7851 and 7951 answer requestNextPage. Both failure codes clear the
        // loading flag; unknown codes are ignored.
        switch (result.getCode()) {
            case 9309:
                onPageLoaded(result);
                break;
            case 9310:
            case 7951:
                paging.setLoading(false);
                showError(result.getMessage());
                break;
            case 7851:
                onPageRefreshed(result);
                break;
        }
    }

    @Override
    public void showLoading() {
        // The Facebook logout and notification clearing wait for the session-clearing use case to
        // complete, and its errors are swallowed; the account state reset and login request below
        // run at once.
        addDisposable(UseCaseExecutor.execute(new SessionClearCompletable())
                .subscribe(() -> {
                    LoginManager.getInstance().logOut();
                    NotificationHandler.clearAllNotifications();
                }, throwable -> { }));
        AppPreferences.INSTANCE.setAccountState(null);
        if (view != null) {
            view.onLoginRequested();
        }
    }

    public void showOfflineError() {
        showError(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
    }

    @Override
    public void refresh() {
        // Same gate as onStart: a full reload when GarveNexUtils.isOnWifi holds, otherwise the
        // offline message.
        if (GarveNexUtils.isOnWifi()) {
            loadPictures();
        } else {
            showOfflineError();
        }
    }

    @Override
    public void showPermissionDialog(Activity activity, boolean proceedNextActivity) {
        ProfilePicture profilePicture;

        // The next-step path crops the primary picture, the plain path the first selected one;
        // when neither is found no screen opens.
        if (proceedNextActivity) {
            List<ProfilePicture> profilePictures = view.getItems();
            profilePicture = findSelected(profilePictures);
        } else {
            List<ProfilePicture> selected = getSelectedItems();
            profilePicture = selected.isEmpty() ? null : selected.get(0);
        }

        if (profilePicture != null) {
            Intent intent = new Intent(activity, CropPrimaryPictureActivity.class);
            intent.putExtra("picture_id_key", profilePicture.getServerId());
            intent.putExtra("key_uri", profilePicture.getUrl());
            intent.putExtra("go_next_activity", proceedNextActivity);
            activity.startActivityForResult(intent, 1);
        }
    }

    @Override
    public void showSelectedMedia(List<Uri> uris) {
        List<File> files = new ArrayList<>();
        // Uris that FileHelper cannot turn into a file are skipped, so the upload may hold fewer
        // items than were picked, or none.
        for (Uri uri : uris) {
            File file = FileHelper.INSTANCE.resolveUriToFile(uri);
            if (file != null) {
                files.add(file);
            }
        }
        uploadFiles(PictureMapper.mapFiles(files));
    }

    @Override
    public void showEmptyState() {
        List<ProfilePicture> selectedItems = getSelectedItems();

        // Deleting is refused when every item is selected. Otherwise a primary picture in the
        // selection is removed with an error shown and removeSelectedFrom returns false, so the
        // request goes out only for a non-empty selection with no primary picture. Example: five
        // items, two selected, neither primary, deletes those two.
        if (selectedItems.size() != view.getItems().size()) {
            boolean wasPrimary = removeSelectedFrom(selectedItems);
            if (wasPrimary && !selectedItems.isEmpty()) {
                view.onLoadingShown();
                addDisposable(UseCaseExecutor.executeSingle(requests.getUserRepository()
                        .deletePictures(selectedItems, new EventCodeResult(9320, 9321)).firstOrError())
                        .subscribe(result -> onUploadResponse(result), this::showThrowable));
                view.disableFloatingControls();
            }
        } else {
            view.onDeleteAllError();
        }
    }

    @Override
    public void launchIntent(Intent data) {
        if (data != null) {
            ArrayList<ContentItem> results = data.getParcelableArrayListExtra("contents");
            if (results != null && !results.isEmpty()) {
                List<ProfilePicture> files = new ArrayList<>();
                for (ContentItem cameraContent : results) {
                    ProfilePicture media = new ProfilePicture();
                    media.setUrl(cameraContent.getLocalPath());
                    files.add(media);
                }
                uploadFiles(files);
            }
        }
    }

    @Override
    public List<ProfilePicture> getSelectedItems() {
        List<ProfilePicture> items = new ArrayList<>();
        // Collections2.filter returns a live view over the view's list, so the matches are copied
        // into a new list the caller may change.
        if (view.getItems() != null) {
            Collection<ProfilePicture> selected =
                    Collections2.filter(view.getItems(), input -> input != null && input.isSelected());
            if (selected != null && !selected.isEmpty()) {
                items.addAll(selected);
            }
        }
        return items;
    }

    @Override
    public boolean isMultiSelect() {
        List<ProfilePicture> items = new ArrayList<>();
        if (view.getItems() != null) {
            Collection<ProfilePicture> selected =
                    Collections2.filter(view.getItems(), input -> input != null && input.isSelected());
            if (selected != null && !selected.isEmpty()) {
                items.addAll(selected);
            }
        }
        // True only for exactly one selected picture that is not primary; none, several or a lone
        // primary give false.
        return items.size() == 1 && !items.get(0).isPrimary();
    }

    @Override
    public void restoreScrollPosition(final int visibleItemCount, GridLayoutManager layoutManager, int totalItemCount) {
        // Asks for the next page when the grid is at its end and hasEnoughRecords allows it for
        // the same 30 used as the page limit; the loading flag is set before the request runs on
        // its own thread.
        if (GarveNexUtils.isListAtEnd(visibleItemCount, layoutManager)
                && GarveNexUtils.hasEnoughRecords(paging, 30)) {
            view.onLoadingShown();
            paging.setLoading(true);
            new Thread(this::requestNextPage).start();
        }
    }

    @Override
    public PermissionRequest createPickerDialog(boolean showGallery, boolean isMultipleSelection) {
        return new PermissionRequestBuilder().createRequest(showGallery, isMultipleSelection, "");
    }

    public void hideProgress2() {
        if (view != null) {
            view.onLoadingHidden();
        }
    }

    @Override
    public void hideProgress() {
        // Saved session pictures are stored and the outcome goes to onFinishSuccess or
        // onCropFailed; with none the view moves straight to the referral step.
        SessionData data = SessionHolder.instance.getSession();
        if (data != null && data.getPictures() != null && !data.getPictures().isEmpty()) {
            addDisposable(UseCaseExecutor.execute(new SavePicturesUseCase(data.getPictures()))
                    .subscribe(() -> onFinishSuccess(), e -> onCropFailed(e)));
        } else {
            if (view != null) {
                view.onReferralRequested();
            }
        }
    }

    public final void onUploadResponse(ItemDetails result) {
        if (view != null) {
            // 9321 is the failure code paired with 9320 in showEmptyState; any other code counts
            // as success and the returned list is removed from the view.
            if (result.getCode() == 9321) {
                showError(result.getMessage());
            } else {
                view.onLoadingHidden();
                view.exitCheckMode();
                view.onPicturesRemoved(result.getCategory());
            }
        }
    }

    public final void uploadFiles(List<ProfilePicture> files) {
        if (view != null) {
            view.onLoadingShown();
            addDisposable(UploadPicturesUseCase.create(files)
                    .subscribe(list -> onPicturesUploaded(list), e -> showThrowable(e)));
        }
    }

    public final void cropPicture(ProfilePicture profilePicture) {
        if (view != null) {
            view.onLoadingShown();
            addDisposable(CropUseCase.create(profilePicture)
                    .subscribe(result -> onCropSuccess(result), e -> showThrowable(e)));
        }
    }

    public final void cropPictureAndNext(ProfilePicture profilePicture) {
        if (view != null) {
            view.onLoadingShown();
            addDisposable(CropUseCase.create(profilePicture)
                    .subscribe(result -> onCropSuccessNext(result), e -> showThrowable(e)));
        }
    }

    /**
     * Copies the before and after cursors and the total from a page result and clears the loading
     * flag set before the request.
     */
    public final void updatePagination(ItemDetails result) {
        paging.setBefore(result.getBefore());
        paging.setAfter(result.getAfter());
        paging.setLoading(false);
        paging.setTotalRecords(result.getTotalRecords());
    }

    /**
     * The shown list is emptied and paging rebuilt before the request, so cursors from earlier
     * pages are dropped. The result arrives through onUserEvents, not through this subscription,
     * which only runs requestFirstPage under the getPictures tag.
     */
    public final void loadPictures() {
        view.onLoadingShown();
        view.onPicturesReplaced(new ArrayList<>());
        createPaging();
        addDisposable(UseCaseExecutor.execute(UseCaseExecutor.execute(Completable.fromRunnable(() -> requestFirstPage()))
                , "getPictures"));
    }

    private void requestFirstPage() {
        paging.setLoading(true);
        // 9309 and 9310 route the reply to onPageLoaded or to the error branch in onUserEvents.
        requests.getUserRepository().loadPictures(GarveNexUtils.getUserToken(), paging, new EventCodeResult(9309, 9310));
    }

    private void requestNextPage() {
        requests.getUserRepository().loadPictures(GarveNexUtils.getUserToken(), paging, new EventCodeResult(7851, 7951));
    }

    /**
     * Matches on isPrimary rather than isSelected, returning the first primary picture, or null
     * for a null list or no match.
     */
    public final ProfilePicture findSelected(List<ProfilePicture> profilePictures) {
        if (profilePictures != null) {
            Collection<ProfilePicture> selected =
                    Collections2.filter(profilePictures, input -> input != null && input.isPrimary());

            if (selected != null && !selected.isEmpty()) {
                return Iterables.get(selected, 0);
            }
        }
        return null;
    }

    /**
     * Returns true when no primary picture is in the list. Otherwise only the first primary is
     * removed from the caller's list, the view shows its error and false comes back; for example
     * [A, primary B, C] becomes [A, C] with false.
     */
    public final boolean removeSelectedFrom(List<ProfilePicture> selectedItems) {
        boolean wasPrimary = true;
        int selectedIndex = -1;
        for (ProfilePicture selectedItem : selectedItems) {
            if (selectedItem.isPrimary()) {
                selectedIndex = selectedItems.indexOf(selectedItem);
                break;
            }
        }
        if (selectedIndex != -1) {
            selectedItems.remove(selectedIndex);
            wasPrimary = false;
            view.onDeletePrimaryError();
        }
        return wasPrimary;
    }

    /**
     * Acts only when the page has no primary picture: it restores the remembered selection by
     * server id, or selects the first picture when nothing is remembered.
     */
    public final void ensureSelection(List<ProfilePicture> pictures) {
        if (pictures != null && !pictures.isEmpty() && findSelected(pictures) == null) {
            if (selected != null) {
                selectOnly(pictures);
            } else {
                pictures.get(0).setSelected(true);
            }
        }
    }

    public final void clearSelection() {
        List<ProfilePicture> pictures = view.getItems();
        if (pictures != null) {
            for (ProfilePicture selectedItem : pictures) {
                selectedItem.setSelected(false);
            }
        }
    }

    /**
     * Each picture's server id and selected must be non-null; an item ends up selected exactly
     * when its id equals the remembered one.
     */
    public final void selectOnly(List<ProfilePicture> pictures) {
        for (ProfilePicture selectedItem : pictures) {
            boolean tobeSelected = selectedItem.getServerId().equals(selected.getServerId());
            selectedItem.setSelected(tobeSelected);
        }
    }

    public final void createPaging() {
        paging = new QueryParams();
        paging.setLimit(30);
    }
}
