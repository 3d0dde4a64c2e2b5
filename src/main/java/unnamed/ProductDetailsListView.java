package unnamed;

import java.util.List;

/**
 * Adds list, keyboard and visibility callbacks to the loading, error and action-button views.
 */
public interface ProductDetailsListView extends LoadingView, ErrorView, ActionButtonView {
   void setVisible(Boolean visible);

   void showResults(List<? extends Item2> items, StoreVM store, String text, boolean value);

   void setLoading(boolean loading);

   void showError(Attachment error);

   void showItems(List<BpOrder> items);

   void hideKeyboard();
}
