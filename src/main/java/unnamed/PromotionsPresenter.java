package unnamed;

/**
 * View contract for the promotions screen, covering loading, user, error and item display calls.
 */
public interface PromotionsPresenter extends Task2, PresenterLifecycle {
    void showLoading();
    void hideLoading();
    void onBack();
    void showUser(PromoItem data);
    void updateUser(PromoItem data);
    void showError(BranchDTO branch);
    void showItems(BPPromoRemoteDTO wider);
    void showItemsWithHeader(SelectableOperations onSelectOperations, BPPromoRemoteDTO wider);
}
