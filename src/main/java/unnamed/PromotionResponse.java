/*
 * Gson-mapped page of promotions: the JSON keys coupon, nextPage, noMoreData and promos fill the
 * private fields, which plain getters and setters expose.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionResponse {
    @SerializedName("coupon")
    private Coupon mCouponDTO;
    /**
     * Boxed types stay null when a key is absent from the JSON, so callers must handle a null next
     * page and a null flag.
     */
    @SerializedName("nextPage")
    private Integer mNextPage;
    @SerializedName("noMoreData")
    private Boolean mNoMoreData;
    @SerializedName("promos")
    private List<BPPromoRemoteDTO> mPromotionDTOS;

    public Coupon getCouponDTO() {
        return mCouponDTO;
    }

    public Integer getNextPage() {
        return mNextPage;
    }

    public Boolean getNoMoreData() {
        return mNoMoreData;
    }

    public List<BPPromoRemoteDTO> getPromotionDTOS() {
        return mPromotionDTOS;
    }

    public void setCouponDTO(Coupon couponDTO) {
        mCouponDTO = couponDTO;
    }

    public void setNextPage(Integer nextPage) {
        mNextPage = nextPage;
    }

    public void setNoMoreData(Boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    public void setPromotionDTOS(List<BPPromoRemoteDTO> promotionDTOS) {
        mPromotionDTOS = promotionDTOS;
    }
}
