package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/**
 * An item that provides its weight and size.
 */
public interface WeightedItem {

    /**
     * Provides the weight of this item.
     */
    FontWeight getWeight();

    /**
     * Provides the size of this item.
     */
    int getSize();

    /**
     * Selects a value for an item.
     */
    interface WeightSelector {

        /**
         * Derives a value from an item, for example using its weight or size.
         */
        Object select(WeightedItem item);
    }
}
