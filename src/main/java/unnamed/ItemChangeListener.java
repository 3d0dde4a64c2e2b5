/*
 * A callback pair that receives each Item added or removed.
 */
package unnamed;

public interface ItemChangeListener {
    void onItemAdded(Item value);
    void onItemRemoved(Item value);
}
