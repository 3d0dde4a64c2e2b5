/*
 * Supplies int values as an array along with their count.
 */
package unnamed;

public interface IntArrayProvider {
    public abstract int[] toIntArray();
    public abstract int size();
}
