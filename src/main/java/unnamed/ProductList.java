package unnamed;

/**
 * The business locations list (BpLocationsAdapter with BpLocationViewHolder rows): what a row hands
 * to its screen.
 */
public final class ProductList {
    private ProductList() {
    }

    /**
     * A row's taps: the card, the select check (the item's selected flag is already set to the new
     * state), and the type icon.
     */
    public interface Listener {
        void onItemClick(Product item);

        void onItemChecked(Product item);

        void onTypeClick(Product item);
    }
}
