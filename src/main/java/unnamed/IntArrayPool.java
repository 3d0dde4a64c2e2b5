/*
 * Adapts int arrays for an array pool: 4 bytes per element, a fixed tag, and plain int[] length
 * and allocation.
 */
package unnamed;

public final class IntArrayPool implements ArrayAdapterInterface<int[]> {
    @Override public int getElementSizeInBytes() {
        return 4;
    }

    @Override public String getTag() {
        return "IntegerArrayPool";
    }

    @Override public int getArrayLength(int[] item) {
        return item.length;
    }

    @Override public int[] newArray(int size) {
        return new int[size];
    }
}
