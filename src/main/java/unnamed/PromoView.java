/*
 * Screen callbacks for promo loading state, new and recurring promo display, the promo list and
 * error messages.
 */
package unnamed;

public interface PromoView extends BaseView {

    void showLoading();

    void hideLoading();

    void showPromoNew();

    void showPromoRecurring();

    void showPromoError();

    void onPromoUpdated();
    void onPromoCleared();

    void showPromoList();

    void hidePromoList();

    void onError(String message);

}
