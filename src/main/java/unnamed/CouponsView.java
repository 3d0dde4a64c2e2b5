package unnamed;

/**
 * The rate-a-place screen as its presenter sees it: the review loaded, added, updated or deleted,
 * the buttons locked while a request runs, the loading overlay and errors.
 */
public interface CouponsView {
    void onReviewLoaded(PlaceReview review);

    void onReviewAdded(PlaceReview review);

    void onReviewUpdated(PlaceReview review);

    void onReviewDeleted(PlaceReview review);

    void enableButtons();

    void disableButtons();

    void setLoading(boolean loading);

    void onError(String message);
}
