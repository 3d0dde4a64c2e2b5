/*
 * One-method contract that compares two Item values, giving an int result.
 */
package unnamed;

public interface ItemComparator {
    int compare(Item item1, Item item2);
}
