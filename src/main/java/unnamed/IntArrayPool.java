package unnamed;

public final class IntArrayPool implements ki2<int[]> {
    /**
     * Returns 4, the byte size of an int.
     */
    @Override public int b() {
        return 4;
    }

    @Override public String a() {
        return "IntegerArrayPool";
    }

    @Override public int c(int[] item) {
        // The size of an array is its length in elements, not in bytes.
        return item.length;
    }

    @Override public int[] newArray(int size) {
        return new int[size];
    }
}
