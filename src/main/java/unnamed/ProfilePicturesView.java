package unnamed;

import java.util.List;

/**
 * The profile pictures screen (EditProfilePicturesActivity) as its presenter,
 * PicturePickerPresenter, drives it: the grid's pictures, loading, errors and where the sign-up
 * flow goes next.
 */
public interface ProfilePicturesView {

    void onPicturesReady(List<ProfilePicture> pictures);

    void onPictureReplaced(ProfilePicture picture);

    List<ProfilePicture> getItems();

    void onPicturesAppended(List<ProfilePicture> pictures);

    void onPicturesReplaced(List<ProfilePicture> pictures);

    void onPicturesRemoved(List<ProfilePicture> pictures);

    void onShowLongClickHint();

    void onLoadingShown();

    void onLoadingHidden();

    void onDeleteAllError();

    void onDeletePrimaryError();

    void onReferralRequested();

    void onLoginRequested();

    void onSignupComplete();

    void onError(String message);

    void onProgressFinished();

    void enableFloatingControls();

    void disableFloatingControls();

    void showFloatingMenu();

    void exitCheckMode();

    void openGallery();
}
