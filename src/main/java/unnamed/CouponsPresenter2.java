package unnamed;

/**
 * The rate-a-place screen's presenter: load the user's review of the place, add, update or delete
 * it, and the screen's lifecycle.
 */
public interface CouponsPresenter2 {
    void applyCoupon(Place3 place);

    void loadCoupons(Place3 place);

    void openCouponDetails(Place3 place);

    void submitCoupon(Place3 place);

    void onStart();

    void onStop();

    void onDestroy();
}
