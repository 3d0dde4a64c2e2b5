package unnamed;

import kotlin.Unit;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The business' coupon validation calls (CouponValidateActivity's BranchCouponViewModel; the same
 * names CouponRepository calls). Paths guessed, in the style of BusinessProfileApi's
 * v1/places/couponsteps/validate/stats: no file names them.
 */
public interface CouponApi {

    /** One page of the three carousels (pending, validated, declined) of the coupons the filter picks. */
    @POST("/v1/places/couponsteps/bp/{bpId}/coupons")
    Call<ApiResponse<ValidateCouponsAllDTO>> getValidatedCoupons(@Path("bpId") String bpId, @Body CouponFilter filter, @Query("page") int page, @Query("limit") int limit);

    /** Validates every pending coupon the filter picks. */
    @POST("/v1/places/couponsteps/bp/{bpId}/validate/all")
    Call<Unit> validateCouponFilters(@Path("bpId") String bpId, @Body CouponFilter filter);

    @POST("/v1/places/couponsteps/{couponId}/validate")
    Call<ApiResponse<ValidateCouponResponse>> validateCoupon(@Path("couponId") String couponId);

    @POST("/v1/places/couponsteps/{couponId}/decline")
    Call<Unit> declineCoupon(@Path("couponId") String couponId, @Body CouponDeclineDto declineReason);
}
