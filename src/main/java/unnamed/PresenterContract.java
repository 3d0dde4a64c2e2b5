package unnamed;

/**
 * View contract made of several callback interfaces. Items are BusinessProfile except in showItem,
 * which takes a Person.
 */
public interface PresenterContract extends Task2, ViewCallbacks, Stoppable, PresenterLifecycle {
    void hideLoading();

    boolean isAvailable();

    void showEmpty();

    void showRetry();

    void hideRetry();

    void showProgress();

    void showHeader(BpItemViewModel header);

    void clearSelection();

    void refreshList();

    void showItem(Person item);

    void setEnabledState(boolean enabled);

    void setVisibleState(boolean visible);

    void updateItem(boolean action, BusinessProfile businessProfile);

    void onBack();

    void showCount(int count);

    void addItem(BusinessProfile businessProfile);

    void removeItem(BusinessProfile businessProfile);

    void setItemState(BusinessProfile person, boolean shouldBeEnabled);

    void showMenu();

    void insertItem(int position, BusinessProfile item);

    void selectPosition(int position);

    void showDialog();

    void bindItem(BusinessProfile item, boolean isSelected);

    BusinessProfile getCurrentItem();
}
