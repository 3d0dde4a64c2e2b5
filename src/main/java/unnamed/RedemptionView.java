package unnamed;

/**
 * The redeemed coupon page's presenter (CouponRedeemPresenter), as CouponRedeemFragment calls it.
 */
public interface RedemptionView {

    void onStart();

    void onStop();

    void onPause();

    void onDestroy();

    void onShareClicked();

    void onDidNotHonor();

    /** Loads the promotion's terms. */
    void loadPromotion();

    /** The coupon the page shows (its "couponEventFragment" argument). */
    void onRedemptionResult(CouponEvent result);
}
