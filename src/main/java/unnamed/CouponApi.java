package unnamed;

import kotlin.Unit;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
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

    /**
     * The people a coupon's bill can be shared with (the coupon page's participants list), a page of
     * friends and others whose name matches the filter (CouponRepository.observeCouponUsers passes
     * limit, page, filter). Path guessed.
     */
    @GET("/v1/places/couponsteps/{couponId}/users")
    Call<CouponsListResponse> getCouponUsers(@Path("couponId") String couponId, @Query("limit") int limit, @Query("page") Integer page, @Query("filter") String filter);

    /** Adds the users to the coupon's bill; 201 answers the coupon (CouponRepository.observeCouponAssignment). Path guessed. */
    @POST("/v1/places/couponsteps/{couponId}/promo/{promoId}/assign")
    Call<CouponResponse> assignCoupon(@Path("couponId") String couponId, @Path("promoId") String promotionId, @Body UserIdsRequest usersListDTO);

    /** Validates the coupon with the PIN the user typed; answers the coupon (CouponRepository.validateCouponUsage). Path guessed. */
    @POST("/v1/places/couponsteps/{couponId}/pin")
    Call<CouponResponse> validateCouponUsage(@Path("couponId") String couponId, @Body ValidateCouponRequest2 validateCouponDTO);

    /** The promotion's terms as text (CouponRepository.getPromotion / observePromotion). Path guessed. */
    @GET("/v1/places/couponsteps/promo/{promoId}")
    Call<MessageResponse> getPromotion(@Path("promoId") String promotionId);

    /** The user's coupon of a promotion at a place (CouponRepository.getCouponByPlaceAndPromotion). Path guessed. */
    @GET("/v1/places/couponsteps/place/{placeId}/promo/{promoId}")
    Call<CouponResponse> getCouponByPlaceAndPromotion(@Path("placeId") String placeId, @Path("promoId") String promotionId);

    /** A page of the promotions at a place (PlacePromotionsPage; CouponRepository.getPlacesNearby). Path guessed. */
    @GET("/v1/places/couponsteps/place/{placeId}/promos")
    Call<ApiResponse<PromotionResponse>> getPlaces(@Path("placeId") String placeId, @Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("page") Integer page, @Query("limit") int limit);

    /** The user accepts a coupon; 201 answers the coupon (CouponRepository.observeCouponAcceptance). Path guessed. */
    @POST("/v1/places/couponsteps/{couponId}/accept")
    Call<CouponResponse> acceptCoupon(@Path("couponId") String couponId);

    /** Issues the coupon of a promotion to a user; 201 answers the coupon (CouponRepository.observeCouponIssue). Path guessed. */
    @POST("/v1/places/couponsteps/{couponId}/promo/{promoId}/issue")
    Call<CouponResponse> issueCoupon(@Path("couponId") String couponId, @Path("promoId") String promotionId, @Query("userId") String userId, @Body CouponDto couponDTO);

    /** The coupons of the places near a place (CouponRepository.observeNearbyPlaceCoupons: place, latitude, longitude, page, limit). Path guessed. */
    @GET("/v1/places/couponsteps/place/{placeId}/nearby")
    Call<PlacesResponse> getPlacesNearbyCoupons(@Path("placeId") String placeId, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("page") Integer page, @Query("limit") int limit);

    /** A page of the promotions at places near the user (CouponRepository.getNearbyPlaces; PromotionsAtPlacesQueryParams' names). Path guessed. */
    @GET("/v1/places/couponsteps/promos/nearby")
    Call<ApiResponse<PromotionAtPlacesDTO>> getPromotionsNearby(@Query("latitude") Double latitude, @Query("longitude") Double longitude, @Query("page") Integer page, @Query("limit") int limit, @Query("initial_request") Long initialRequest, @Query("filter_distance") String filterDistance);

    /** A page of the coupons of a business' branch (CouponRepository.getBranchCoupons). Path guessed. */
    @GET("/v1/places/couponsteps/bp/{bpId}/branch/{branchId}")
    Call<ApiResponse<BranchCouponsResponse>> getBranchCoupons(@Path("bpId") String bpId, @Path("branchId") String branchId, @Query("page") int page, @Query("limit") int limit);

    /** A page of a business' branches with coupons (CouponRepository.getBranches). Path guessed. */
    @GET("/v1/places/couponsteps/bp/{bpId}/branches")
    Call<ApiResponse<BusinessPartnerPage>> getBranches(@Path("bpId") String bpId, @Query("page") int page, @Query("limit") int limit);

    /** Deletes a coupon (CouponRepository.deleteCoupon). Path guessed. */
    @DELETE("/v1/places/couponsteps/{couponId}")
    Call<Unit> deleteCoupon(@Path("couponId") String couponId);
}
