package unnamed;

import java.util.List;

/**
 * A list screen contract that covers the empty, loading, error and footer states, plus the item
 * list itself.
 */
public interface ItemListView2 extends ErrorView, LoadingView2, LoadingView {

    void showEmptyView();

    void hideEmptyView();

    void showContent();
    void refreshList();
    void showFooter();
    void hideFooter();
    void closeScreen();
    void showPaymentCard(PaymentCard card);

    void showBusinessProfile(BusinessProfile bdp);

    List<SortableItem2> getItems();
    void addItems(List<? extends SortableItem2> item);
    void setItems(List<? extends SortableItem2> item);

}
