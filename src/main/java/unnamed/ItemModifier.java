/*
 * Contract for producing an item by applying an integer pair operation.
 */
package unnamed;

public interface ItemModifier {
    Item modify(Item item, Arithmetic.IntPairOp op);
}
