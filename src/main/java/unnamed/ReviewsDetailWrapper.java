/*
 * Gson model that maps the JSON entity field to a PlaceReviewsDto, which stays null when entity is
 * absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ReviewsDetailWrapper {

    @SerializedName("entity")
    private PlaceReviewsDto reviewsDetailResponse;

    public PlaceReviewsDto getReviewsDetailResponse() {
        return this.reviewsDetailResponse;
    }

    public void setReviewsDetailResponse(PlaceReviewsDto placeReviewsDto) {
        this.reviewsDetailResponse = placeReviewsDto;
    }
}
