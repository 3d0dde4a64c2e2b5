package unnamed;

/**
 * Loads a place's reviews for PlaceReviewsActivity: the first page in a given order, the next
 * pages, and reports a review.
 */
public interface PlaceReviewsPresenter {

    void onStart();

    void onStop();

    void onDestroy();

    void fetchReviews(String placeId, String sortBy, String sortMode);

    void loadMoreReviews(String placeId, int loadedCount);

    void reportReview(PlaceReview review, ChatMessage reason);
}
