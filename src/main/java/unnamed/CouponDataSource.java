/*
 * Two kinds of members are declared. Most are blocking calls that return data or nothing and may
 * throw NetworkException. The Observable members instead take an EventCodeResult and emit
 * DetailsViewModel. Paged reads take an offset and a limit.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Observable;

/**
 * The coupon data the app reads and sends: the members CouponRepositoryImpl implements over the
 * remote CouponRepository. Written from that implementation (no other file names the type).
 */
public interface CouponDataSource {
    BusinessPartnerPage fetchCoupons(String bpId, int offset, int limit) throws NetworkException;

    /**
     * Declares no checked exception, unlike the other blocking reads.
     */
    CouponDto getCouponForPlace(String placeId, String promotionId);

    void deleteCoupon(String couponId) throws NetworkException;

    ValidateCouponsAllDTO fetchValidatedCoupons(String bpId, CouponFilter validateCouponFilterDTO, int offset, int limit) throws NetworkException;

    /**
     * Validates with a PIN request, the body type CouponApi.validateCouponUsage sends, and answers
     * the coupon as a CouponResponse.
     */
    CouponResponse validateCoupon(String couponId, ValidateCouponRequest2 validateCouponDTO) throws NetworkException;

    /**
     * Takes the same bpId and filter as fetchValidatedCoupons, so it acts on the coupons that
     * filter selects.
     */
    void clearValidatedCoupons(String bpId, CouponFilter validateCouponFilterDTO) throws NetworkException;

    PromotionResponse fetchCouponSummary(NearbyPlacesParams params) throws NetworkException;

    PromotionAtPlacesDTO fetchCouponStatistics(PromotionsAtPlacesQueryParams params) throws NetworkException;

    Observable<DetailsViewModel> sendCouponEvent(String couponId, EventCodeResult eventCodeResult);

    Observable<DetailsViewModel> sendPromotionEvent(String promotionId, EventCodeResult eventCodeResult);

    TextContent getPromotionDetails(String promotionId) throws NetworkException;

    /**
     * Takes a branch object and query params rather than the ids and page numbers the other reads
     * use.
     */
    BranchCouponsResponse fetchBranchCoupons(BranchDTO branch, QueryParams queryParams);

    Observable<DetailsViewModel> sendCouponEventWithParams(CouponDto couponDTO, QueryParams params, EventCodeResult eventCodeResult);

    Observable<DetailsViewModel> sendCouponToUsers(CouponDto couponDTO, UserIdsRequest usersListDTO, EventCodeResult eventCodeResult);

    Observable<DetailsViewModel> sendCouponEventForUser(CouponDto couponDTO, String userId, EventCodeResult eventCodeResult);

    /**
     * Validates by the Coupon alone, with no PIN, and answers a ValidateCouponResponse, as
     * CouponApi.validateCoupon does.
     */
    ValidateCouponResponse submitCouponValidation(Coupon validateCouponDTO) throws NetworkException;

    void declineCoupon(Coupon couponDTO, CouponDeclineDto declineReason) throws NetworkException;

    Observable<DetailsViewModel> sendPlaceCouponEvent(Place3 placeDTO, GeoPointDto locationDTO, QueryParams params, EventCodeResult eventCodeResult);
}
