package unnamed;

/**
 * What the locations list (BpLocationsFragment) asks of its presenter (BranchListPresenter).
 */
public interface BranchActions {

    void load();

    void onLoadMore();

    void refreshAll();

    void setActive(boolean isActive);

    /** The row's map icon. */
    void onLocationClick(Product vm);

    /** The row's card: loads the branch and opens its form. */
    void toggleBranchStatus(Product vm);

    void onSelectionToggled(Product vm);

    void onStart();

    void onStop();

    void onDestroy();
}
