/*
 * Declares what the presenter can show on the place detail screen: messages, errors and progress,
 * paged photos, reviews and the user's own review. It also covers the result of sharing, removing
 * a place and reporting a review.
 */
package unnamed;

import java.util.List;

/**
 * The place detail screen as its presenter (PlaceDetailPresenter) drives it.
 */
public interface PlaceDetailView {

    void showMessage(String message);

    void onError(String message);

    void showProgress();

    void hideProgress();

    void openCamera();

    /**
     * The permission to ask for arrives as a single PermissionRequest.
     */
    void requestPermissions(PermissionRequest request);

    void setShowMoreVisible(boolean visible);

    void onPlaceShareUpdated();

    void onPlaceChanged();

    void onRemoved();

    void onReviewReported();

    void openMenuImage(String path);

    void showProfilePicture(ImageRequest image);

    void showDefaultProfilePicture();

    void showPhotos(List<ProfilePicture> photos);

    void appendPhotos(List<ProfilePicture> photos);

    void showReviews(List<PlaceReview> reviews);

    void showReview(PlaceReview review);

    void showOwnReview(String review, String time);
}
