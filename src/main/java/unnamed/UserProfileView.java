/*
 * Besides the parts named below, the screen holds a list of contact entries with its empty,
 * loading and error states, plus the follow and like containers; the presenter reads the current
 * items and the hosting activity back through it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

/**
 * The own-profile screen as its presenter drives it: counts, profile picture, completion, the
 * photo tab's footer buttons and the info tab's done button.
 */
public interface UserProfileView {

    Activity getActivity();

    void startActivityWithColors(Intent intent);

    List<ContactEntry> getItems();

    void addItem(ContactEntry item);

    void removeItem(ContactEntry item);

    void showEmptyState();

    void hideEmptyState();

    void showLoading();

    void hideLoading();

    void showError(String error);

    void onError(String error);

    void updateFollowButtons(boolean peopleFollowingMeEnabled, boolean peopleIFollowEnabled);

    void updateLikeContainers(boolean peopleYouLikedEnabled, boolean peopleLikedYouEnabled);

    /**
     * Counts arrive here as ready-made text, while updateFollowCounts takes plain numbers.
     */
    void updateSocialCounts(String followersQty, String followedQty, String peopleYouLikedQty,
                            String peopleLikeYouQty);

    void updateFollowCounts(int followers, int following);

    void updateUserNameAndCompletion(String name, int completion);

    /**
     * Completion may be null here, unlike the int in updateUserNameAndCompletion.
     */
    void updateProfileCompletion(Integer completion);

    /**
     * Takes the picture together with two separate image requests, one of them named for its
     * actual size.
     */
    void showProfilePicture(ProfilePicture profilePhoto, ImageRequest profilePhotoActualSizeRequest,
                            ImageRequest profilePhotoRequest);

    void showProfilePictureLoading(boolean show);

    void updateInfoDoneButton(boolean enabled);

    void requestNotificationPermission();

    void closePhotosMenu();

    void collapsePhotoButtons();

    void expandPhotoButtons();

    void hidePhotoControls();

    void disallowPagerIntercept();

    void disableDeletePictureButton();

    void enableDeletePictureButton();

    void disableMakePrimaryButton();

    void enableMakePrimaryButton();
}
