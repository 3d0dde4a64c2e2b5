package unnamed;

/**
 * Response model that groups the photo, user, location and event; any of them may be null.
 */
public class DetailsViewModel extends BaseResponse2 {
  public CouponDto photo;
  public PromotionResponse user;
  public TextContent location;
  public EventDto event;

  public CouponDto getPhoto() {
    return photo;
  }

  public EventDto getEvent() {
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

  public void setEvent(EventDto event) {
    this.event = event;
  }

  public void setUser(PromotionResponse user) {
    this.user = user;
  }

  public void setLocation(TextContent location) {
    this.location = location;
  }
}
