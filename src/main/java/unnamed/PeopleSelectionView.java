/*
 * A BaseCallback view contract that adds one refresh notification.
 */
package unnamed;

public interface PeopleSelectionView extends BaseCallback {

    void onRefresh();
}
