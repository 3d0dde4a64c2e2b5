package unnamed;

import java.util.List;

/**
 * The all-reviews screen of a place (PlaceReviewsActivity), as its presenter drives it. The list
 * callbacks may come from any thread.
 */
public interface PlaceReviewsView extends BaseView {

    void onError(String errorMsg);

    void onReviewsLoaded(List<PlaceReview> placeReviews);

    void onReviewsAppended(List<PlaceReview> placeReviews);

    void onReported();

    void onShowLoading();

    void onHideLoading();

    Place3 getPlace();

    void onSortEnabled();

    void onSortDisabled();
}
