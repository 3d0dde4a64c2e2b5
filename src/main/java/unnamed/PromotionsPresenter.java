package unnamed;

/**
 * The promotions list's presenter, as its page (BpPromotionsFragment) drives it: the first load
 * and retry, the merchant's or one location's pages, opening a promotion, and applying a
 * location selection to a promotion.
 */
public interface PromotionsPresenter extends PresenterLifecycle {
    void onAddPromotion();
    void loadPromotions();
    void loadBranches();
    void onRetry();
    void onItemSelected(PromoItem item);
    void loadPromotionById(PromoItem item);
    void loadByBranch(BranchDTO branch);
    void onPromotionUpdated(BPPromoRemoteDTO promo);
    void onSelectableApplied(SelectableOperations selectableOperations, BPPromoRemoteDTO promo);
}
