package unnamed;

import android.app.Activity;

/**
 * The own-profile screen's presenter: the screen's lifecycle, the user shown, and the footer and
 * menu actions, which it hands on to the tab that owns them.
 */
public interface UserProfilePresenter {

    void attach();

    void onStart();

    void onStop();

    void onDestroy();

    void loadUser(Person user);

    void openPeopleWhoLikedMe(Activity activity, ProfilePicture profilePhoto, int toolbarColor, int statusBarColor);

    void openPeopleILiked(Activity activity, ProfilePicture profilePhoto, int toolbarColor, int statusBarColor);

    void makePrimaryPicture();

    void cancelPictureSelection();

    void deleteProfilePicture();

    void addPhotoFromGallery();

    void addPhotoFromCamera();

    void cancelUserInfoEdit();

    void saveUserInfo();

    void addEmail();

    void addPhone();
}
