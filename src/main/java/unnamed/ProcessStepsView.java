package unnamed;

import java.util.ArrayList;

/**
 * Screen contract for the process steps list; implementers must also satisfy ErrorView and
 * LoadingView.
 */
public interface ProcessStepsView extends ErrorView, LoadingView {

    void setItems(ArrayList<ProcessStep> processStepList);

    ArrayList<ProcessStep> getItems();

    void setProgressVisible(boolean b);

    void dismiss();

    void setRefreshing(boolean b);

    void showMessage(BusinessProfile businessProfile);

    void showToast(String msg);

    void showNoNetwork();

    void showLoading();

    void hideLoading();

    void goBack();

    void showDialog(BusinessProfile businessProfile);

    void retry();

    void openCart();

    void finish();

    void clearSelection();

    void showEmpty();

    void showDetails(BusinessProfile businessProfile);

    void refresh();

    void showTitle(String title);

    /** Shows the busy overlay while a request runs. */
    void show();

    /** Hides the busy overlay. */
    void hide();

    /** Leaves the screen without a result. */
    void close();
}
