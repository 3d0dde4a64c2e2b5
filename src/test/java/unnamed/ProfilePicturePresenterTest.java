/*
 * Builds ProfilePicturePresenter with a Tab view that records calls, then calls
 * ProfileConnectionsPresenter.deleteProfilePicture and expects the tab's confirmDelete. The only
 * link between the two presenters is the event bus. No looper is idled, so the call must reach the
 * tab on the calling thread before onDestroy runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile's photos tab (UserProfileInfoPhotosFragment's presenter): the profile screen's
 * selection footer reaches it over the event bus as soon as the tab is set up.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfilePicturePresenterTest {

    /**
     * Only confirmDelete writes here. Every other Tab method does nothing, or returns null where a
     * value is asked for.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void theFootersDeleteAsksToConfirmOnTheOpenTab() {
        Person user = new Person();
        user.setId("u-1");
        // Constructing the presenter is the whole setup; no start call comes before the delete
        // event.
        ProfilePicturePresenter presenter = new ProfilePicturePresenter(new Tab(), user);

        // Built with null and used only to send the delete request.
        new ProfileConnectionsPresenter(null).deleteProfilePicture();

        // onDestroy runs before the assertion so the presenter does not stay on the bus for later
        // tests; the list keeps what was already recorded.
        presenter.onDestroy();
        assertEquals("[confirmDelete]", calls.toString());
    }

    /**
     * getActivity and getItems return null, so the path to confirmDelete has to work without them.
     */
    private final class Tab implements ProfilePictureView {
        @Override public Activity getActivity() { return null; }
        @Override public List<ContentItem3> getItems() { return null; }
        @Override public void setItems(List<ContentItem3> items) { }
        @Override public void addItems(List<ContentItem3> items) { }
        @Override public void removeItems(List<ContentItem3> items) { }
        @Override public void addUploadedPictures(List<ContentItem3> items) { }
        @Override public void replacePicture(ContentItem3 replacement, ContentItem3 oldItem) { }
        @Override public void showPrimaryPicture(ProfilePicture picture) { }
        @Override public void setEmptyViewVisible(boolean visible) { }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void setProgressVisible(boolean visible) { }
        @Override public void showLoadMoreProgress() { }
        @Override public void hideLoadMoreProgress() { }
        @Override public void hideLoading() { }
        @Override public void onError(String message) { }
        @Override public void onPicturesDeleted() { }
        @Override public void showFooter() { }
        @Override public void hideFooter() { }
        @Override public void showCropButton() { }
        @Override public void hideCropButton() { }
        @Override public void showPrimaryButton() { }
        @Override public void showShareOptions() { }
        @Override public void confirmDelete() { calls.add("confirmDelete"); }
        @Override public void openGallery() { }
        @Override public void openGalleryPicker() { }
        @Override public void openCameraPicker() { }
        @Override public void openCamera(Intent intent) { }
        @Override public void requestPermission(PermissionRequest permission) { }
    }
}
