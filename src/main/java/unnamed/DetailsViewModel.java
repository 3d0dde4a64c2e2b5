/*
 * Carries four response parts, each of its own type, on top of BaseResponse, with a plain getter
 * and setter for each; nothing here checks for null or copies values.
 */
package unnamed;

public class DetailsViewModel extends BaseResponse {
  public CouponDto photo;
  public PromotionResponse user;
  public TextContent location;
  public FriendsResponse event;

  public CouponDto getPhoto() {
    return photo;
  }

  public FriendsResponse getEvent() {
    return event;
  }

  public PromotionResponse getUser() {
    return user;
  }

  public TextContent getLocation() {
    return location;
  }

  public void setPhoto(CouponDto photo) {
    this.photo = photo;
  }

  public void setEvent(FriendsResponse event) {
    this.event = event;
  }

  public void setUser(PromotionResponse user) {
    this.user = user;
  }

  public void setLocation(TextContent location) {
    this.location = location;
  }
}
