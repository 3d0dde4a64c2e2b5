/*
 * View contract that adds place show and hide plus an empty state to an item list view.
 */
package unnamed;

public interface PlaceListView2<T> extends ItemListView<T> {
    void hidePlace(MapItemState item);

    void showEmptyState();

    void showPlace(MapItemState item);
}
