package unnamed;

import android.content.Context;

/**
 * Screen contract for showing business profiles, combining the error, action button and loading
 * views.
 */
public interface AppView extends ErrorView,
                                    ActionButtonView,
                                    LoadingView {
    void setRefreshing(boolean refreshing);
    void setProgressVisible(boolean visible);
    void hideKeyboard();
    void setRange(int first, int remaining);
    void addItem(BusinessProfile item);
    void removeItem(BusinessProfile item);
    void replaceItem(BusinessProfile old, BusinessProfile news);
    void clearList();
    void scrollToTop();
    /**
     * The two ints are passed through as given; this interface fixes their meaning only by name.
     */
    void notifyItemChanged(int first, int start, BusinessProfile payload);
    void showDiff(BusinessProfile earliestTime, BusinessProfile latest);
    void showItem(BusinessProfile item);
    void showRetry();
    void showNoNetwork();
    void showTitle(String msg);
    void showEmptyState();
    void showError(RepresentativeDTO model);
    void hideLoading();
    /**
     * Check this before calling other methods, since the screen may already be gone.
     */
    boolean isViewAvailable();
    void finish();
    Context getContext();
    void showMessage(String body);
    void showDetails(BusinessProfile note);
    void showComparison(BusinessProfile earliestTime, BusinessProfile latest);
    void showDialog(MaterializeResponse order, BusinessProfile item);

}
