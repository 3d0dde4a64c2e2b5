/*
 * Builds a T from a size, finds an item's index, and gives a label and a count.
 */
package unnamed;

public interface TypedArrayFactory<T> {
    T newArray(int size);
    int indexOfItem(T item);
    String getLabel();
    int getCount();
}
