package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of CouponApi.getPlacesNearbyCoupons: the promotions page under "entity" (as
 * CouponsListResponse). Written from its caller, CouponRepository.observeNearbyPlaceCoupons, which
 * stores getResponse() as a DetailsViewModel's PromotionResponse.
 */
public class PlacesResponse {

    @SerializedName("entity")
    private PromotionResponse mResponse;

    public PromotionResponse getResponse() {
        return mResponse;
    }
}
