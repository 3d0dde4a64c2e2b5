/*
 * Mutable bean holding a place id, its review list and a ratings count, with a plain getter and
 * setter for each.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceReviewsDto {

    private String                 placeId;
    /**
     * Gson fills reviewDTOs from the JSON key placeReviewItems; the other fields map by their own
     * names.
     */
    @SerializedName("placeReviewItems")
    private List< PlaceReview >    reviewDTOs;
    private int                    userRatingsAmount;

    public String getPlaceId() {
        return placeId;
    }

    public List< PlaceReview > getReviewDTOs() {
        return reviewDTOs;
    }

    public int getUserRatingsAmount() {
        return userRatingsAmount;
    }

    public void setPlaceId( String placeId ) {
        this.placeId = placeId;
    }

    public void setReviewDTOs( List< PlaceReview > reviewDTOs ) {
        this.reviewDTOs = reviewDTOs;
    }

    public void setUserRatingsAmount( int userRatingsAmount ) {
        this.userRatingsAmount = userRatingsAmount;
    }

}
