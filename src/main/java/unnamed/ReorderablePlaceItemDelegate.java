package unnamed;

/**
 * The place rows on narrow screens (PlacesAdapter2 picks it when the listener allows reordering):
 * the same row as PlaceItemDelegate.
 */
public class ReorderablePlaceItemDelegate extends PlaceItemDelegate {
    public ReorderablePlaceItemDelegate(PlacesAdapter2.ItemActionListener listener) {
        super(listener);
    }
}
