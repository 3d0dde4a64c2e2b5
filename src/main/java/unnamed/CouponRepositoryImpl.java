/*
 * Passes each coupon, promotion and place operation straight to one CouponRepository held for the
 * object's life, with no caching or reshaping of results. Each method first rejects null arguments
 * through Kotlin's parameter checks, and only then calls the source. Blocking methods return the
 * source's DTO unchanged and may throw NetworkException. Event methods hand back the source's
 * Observable without subscribing to it. Several methods forward to source methods with different
 * names, so the pairing below must be kept when either side changes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Observable;

public final class CouponRepositoryImpl implements CouponDataSource {
    /**
     * The only collaborator, assigned once in the constructor, so every call reaches the same
     * source instance.
     */
    public final CouponRepository couponsRemoteDataSource;

    public CouponRepositoryImpl(CouponRepository mCouponsRemoteDataSource) {
        // Non-null is enforced at construction, so the methods below use the field without
        // checking it again.
        Intrinsics.checkNotNullParameter(mCouponsRemoteDataSource, "mCouponsRemoteDataSource");
        this.couponsRemoteDataSource = mCouponsRemoteDataSource;
    }

    @Override
    public BusinessPartnerPage fetchCoupons(String bpId, int offset, int limit) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        // offset and limit pass through unchecked, so paging rules are the source's. The page
        // comes from the source's getBranches, not from a coupon-named method.
        return this.couponsRemoteDataSource.getBranches(bpId, offset, limit);
    }

    @Override
    public CouponDto getCouponForPlace(String placeId, String promotionId) {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(promotionId, "promotionId");
        // Both ids are checked before the call; the returned CouponDto is passed back as is, with
        // no null handling here.
        return this.couponsRemoteDataSource.getCouponByPlaceAndPromotion(placeId, promotionId);
    }

    @Override
    public void deleteCoupon(String couponId) throws NetworkException {
        Intrinsics.checkNotNullParameter(couponId, "couponId");
        this.couponsRemoteDataSource.deleteCoupon(couponId);
    }

    @Override
    public ValidateCouponsAllDTO fetchValidatedCoupons(String bpId, CouponFilter validateCouponFilterDTO, int offset, int limit) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(validateCouponFilterDTO, "validateCouponFilterDTO");
        // Same bpId, filter and paging as the caller gave; the filter object is forwarded as the
        // same reference, not rebuilt.
        return this.couponsRemoteDataSource.getValidatedCoupons(bpId, validateCouponFilterDTO, offset, limit);
    }

    @Override
    public CouponResponse validateCoupon(String couponId, ValidateCouponRequest2 validateCouponDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(couponId, "couponId");
        Intrinsics.checkNotNullParameter(validateCouponDTO, "validateCouponDTO");
        return this.couponsRemoteDataSource.validateCouponUsage(couponId, validateCouponDTO);
    }

    @Override
    public void clearValidatedCoupons(String bpId, CouponFilter validateCouponFilterDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(validateCouponFilterDTO, "validateCouponFilterDTO");
        // The only action is the source's validateCouponFilters with the same bpId and filter;
        // nothing is returned and no local state exists to reset.
        this.couponsRemoteDataSource.validateCouponFilters(bpId, validateCouponFilterDTO);
    }

    @Override
    public PromotionResponse fetchCouponSummary(NearbyPlacesParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");
        // The summary is whatever the source's getPlacesNearby returns for these params.
        return this.couponsRemoteDataSource.getPlacesNearby(params);
    }

    @Override
    public PromotionAtPlacesDTO fetchCouponStatistics(PromotionsAtPlacesQueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");
        // The statistics are whatever the source's getNearbyPlaces returns for these params.
        return this.couponsRemoteDataSource.getNearbyPlaces(params);
    }

    @Override
    public Observable<DetailsViewModel> sendCouponEvent(String couponId, EventCodeResult eventCodeResult) {
        Intrinsics.checkNotNullParameter(couponId, "couponId");
        Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
        // Returned without subscribing and without adding schedulers, so the caller decides when
        // and on which thread the source's Observable runs.
        return this.couponsRemoteDataSource.observeCouponAcceptance(couponId, eventCodeResult);
    }

    @Override
    public Observable<DetailsViewModel> sendPromotionEvent(String promotionId, EventCodeResult eventCodeResult) {
        Intrinsics.checkNotNullParameter(promotionId, "promotionId");
        Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
        return this.couponsRemoteDataSource.observePromotion(promotionId, eventCodeResult);
    }

    @Override
    public TextContent getPromotionDetails(String promotionId) throws NetworkException {
        Intrinsics.checkNotNullParameter(promotionId, "promotionId");
        return this.couponsRemoteDataSource.getPromotionContent(promotionId);
    }

    @Override
    public BranchCouponsResponse fetchBranchCoupons(BranchDTO branch, QueryParams queryParams) {
        Intrinsics.checkNotNullParameter(branch, "branch");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        return this.couponsRemoteDataSource.getBranchCoupons(branch, queryParams);
    }

    @Override
    public Observable<DetailsViewModel> sendCouponEventWithParams(CouponDto couponDTO, QueryParams params, EventCodeResult eventCodeResult) {
        Intrinsics.checkNotNullParameter(couponDTO, "couponDTO");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
        // All three arguments are checked in parameter order, so with several nulls the first one
        // named is the one reported.
        return this.couponsRemoteDataSource.observeCouponUsers(couponDTO, params, eventCodeResult);
    }

    @Override
    public Observable<DetailsViewModel> sendCouponToUsers(CouponDto couponDTO, UserIdsRequest usersListDTO, EventCodeResult eventCodeResult) {
        Intrinsics.checkNotNullParameter(couponDTO, "couponDTO");
        Intrinsics.checkNotNullParameter(usersListDTO, "usersListDTO");
        Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
        return this.couponsRemoteDataSource.observeCouponAssignment(couponDTO, usersListDTO, eventCodeResult);
    }

    @Override
    public Observable<DetailsViewModel> sendCouponEventForUser(CouponDto couponDTO, String userId, EventCodeResult eventCodeResult) {
        Intrinsics.checkNotNullParameter(couponDTO, "couponDTO");
        // userId has no check, so a null id reaches observeCouponIssue unchanged; only couponDTO
        // and eventCodeResult are required.
        Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
        return this.couponsRemoteDataSource.observeCouponIssue(couponDTO, userId, eventCodeResult);
    }

    @Override
    public ValidateCouponResponse submitCouponValidation(Coupon validateCouponDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(validateCouponDTO, "validateCouponDTO");
        // This maps to the source's validateCoupon, while validateCoupon above maps to
        // validateCouponUsage; keep the two apart when renaming.
        return this.couponsRemoteDataSource.validateCoupon(validateCouponDTO);
    }

    @Override
    public void declineCoupon(Coupon couponDTO, CouponDeclineDto declineReason) throws NetworkException {
        Intrinsics.checkNotNullParameter(couponDTO, "couponDTO");
        Intrinsics.checkNotNullParameter(declineReason, "declineReason");
        this.couponsRemoteDataSource.declineCoupon(couponDTO, declineReason);
    }

    @Override
    public Observable<DetailsViewModel> sendPlaceCouponEvent(Place3 placeDTO, GeoPointDto locationDTO, QueryParams params, EventCodeResult eventCodeResult) {
        Intrinsics.checkNotNullParameter(placeDTO, "placeDTO");
        Intrinsics.checkNotNullParameter(locationDTO, "locationDTO");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(eventCodeResult, "eventCodeResult");
        // All four arguments must be non-null before observeNearbyPlaceCoupons is reached; like
        // the other event methods, the Observable is returned unsubscribed.
        return this.couponsRemoteDataSource.observeNearbyPlaceCoupons(placeDTO, locationDTO, params, eventCodeResult);
    }
}
