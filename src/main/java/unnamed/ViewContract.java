/*
 * Screen operations for coupon details and lists: loading and progress, details, items and counts,
 * the empty state, messages, selection, the keyboard and dismissal.
 */
package unnamed;

public interface ViewContract extends BaseView2 {

    void hideLoading();

    void showDetails(CouponEvent details);

    void showEmptyState();

    void retry();

    void showCount(int count);

    void dismiss();
    void hideKeyboard();
    void showProgress();

    void refresh();

    void showItems(CouponDto items);

    void clearSelection();

    void showMessage(String couldNotComplete);
}
