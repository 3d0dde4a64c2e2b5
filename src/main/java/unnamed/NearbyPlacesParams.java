package unnamed;

/**
 * The query of the promotions at one place (PlaceInfoPromotionsActivity's picker,
 * PlaceListDataSource, CouponRepository.getPlacesNearby): the place, the user's position, and the
 * page and limit of QueryParams. Written from its callers.
 */
public class NearbyPlacesParams extends QueryParams {

    public final String placeId;
    public final Double latitude;
    public final Double longitude;

    public NearbyPlacesParams(String placeId, Double latitude, Double longitude) {
        this.placeId = placeId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getPlaceId() {
        return placeId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
