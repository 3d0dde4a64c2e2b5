package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A text answer under "entity" (the promotion's terms, CouponApi.getPromotion; CouponRepository
 * reads it as getResponse). Written from its callers, as CouponsListResponse.
 */
public class MessageResponse {

    @SerializedName("entity")
    private String mResponse;

    public String getResponse() {
        return mResponse;
    }
}
