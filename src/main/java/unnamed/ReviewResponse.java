/*
 * Holds the review that Gson reads from the JSON field "entity" into reviewDTO, with a getter and
 * setter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ReviewResponse {

  @SerializedName("entity")
  private PlaceReview reviewDTO;

  public PlaceReview getReviewDTO() {
    return reviewDTO;
  }

  public void setReviewDTO(PlaceReview reviewDTO) {
    this.reviewDTO = reviewDTO;
  }
}
