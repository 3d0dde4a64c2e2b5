package unnamed;

/**
 * The coupon steps page (CouponsFragment) as its presenter, CouponsPresenterImpl, drives it. The
 * steps a coupon lists are the ones done: "chc" (checked in at the place) and "pho" (the photo).
 */
public interface CouponStepsView {

    void showTerms(TextContent terms);

    void showLoading();

    void hideLoading();

    void onError(String message);

    void showContent();

    void showErrorState();

    void showEmptyState();

    void clearCouponData();

    void setPromotionName(String name);

    void setFormattedPrice(String currencyCode, String value);

    void refreshCoupon();

    void showGif();

    void showPrice(String currencyCode, String minSpend);

    void showPicture(ImageRequest request);

    void showCompletion(Integer percentage);

    void onCouponCreated();

    void showCouponDetails();

    void showNoSteps();

    /** The check-in step is done. */
    void resetMaxDiscount();

    /** The photo step is done. */
    void showParticipantsSection();

    /** The photo step is still to do. */
    void hideParticipantsSection();

    void showMaxDiscountOption();

    void hideMaxDiscountOption();

    void showMultipleParticipants();

    void showParticipants(int participants);

    void setParticipants(int participants);

    void setCheckInEnabled(boolean enabled);

    void showToast(String message);

    /** Opens the camera for the photo step. */
    void showCheckIn();

    void showCouponId(String couponId);

    void showTableNumber();

    void requestAction(ContentActionRequest request);

    void showAttachment(CouponPromotionAtPlaceVM promotion);

    void showPromoDetails(CouponPromotionAtPlaceVM promotion);
}
