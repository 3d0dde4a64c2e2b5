/*
 * Single-method contract for looking up an Item by integer index.
 */
package unnamed;

public interface ItemProvider {
    Item get(int index);
}
