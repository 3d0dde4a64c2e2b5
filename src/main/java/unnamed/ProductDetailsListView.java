package unnamed;

import java.util.List;

/**
 * Adds list, keyboard and visibility callbacks to the loading, error and action-button views.
 */
public interface ProductDetailsListView extends LoadingView, ActionButtonView {
   void setVisible(Boolean visible);

   void showResults(List<PaymentCard> items, BusinessProfile store, String text, boolean value);

   void setLoading(boolean loading);

   void showError(Attachment error);

   void showItems(List<BpOrder> items);

   void hideKeyboard();

   void showErrorMessage(String message);
}
