package unnamed;

/**
 * The redeemed coupon page (CouponRedeemFragment): the coupon's value, place, people, who redeemed
 * it and when, its terms, and the share and did-not-honor actions. Written from the page's members.
 */
public interface CouponRedeemView {

    void onError(String errorMessage);

    void setValidatedAt(String validatedAt);

    /** Shares the promotion (the page's share action). */
    void acceptTerms(ContentActionRequest actionRequest);

    void setCouponId(String couponId);

    void setPeopleCount(String numberOfPeople);

    void showGiftCoupon();

    void setRedeemedBy(String value);

    /** The did-not-honor report went through. */
    void showPlaceReported();

    void hideLoading();

    void showLoading();

    void setBusinessName(String businessName);

    void setCurrencyDiscount(String discount, String currencyLabel);

    void setPercentDiscount(String percentage);

    void openTermsAndConditions(TextContent textContent);
}
