package unnamed;

/**
 * Hears the outcome of a review task of the rate-a-place screen: the one-callback form for a load
 * (UseCouponTask), the two-callback form for a delete (LoadTask).
 */
public interface TaskListener {
    void onSuccess(ItemDetails details);

    interface TaskCallbacks {
        void onFailure(ItemDetails details);

        void onSuccess(ItemDetails details);
    }
}
