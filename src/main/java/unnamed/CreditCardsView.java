package unnamed;

import java.util.List;

/**
 * The card list of a business profile (BPCreditCardsActivity) as CardsPresenter drives it: the
 * list or its empty widget, the busy views, the add button, the rows, and the add-card screens.
 */
public interface CreditCardsView {

    void showError(String message);

    void showLoadingView();

    void hideLoadingView();

    void showRefreshing();

    void hideRefreshing();

    void showRecyclerView();

    void hideRecyclerView();

    void showWifiesteroWidget();

    void hideWifiesteroWidget();

    void hideFloatingButton();

    List<SortableItem2> getItems();

    void addCards(List<SortableItem2> vms);

    void replaceCards(List<SortableItem2> vms);

    void refreshAdapterItems();

    void openAddNewCard();

    void openAddCardForm(BusinessProfile bpDTO);
}
