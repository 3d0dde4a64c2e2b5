/*
 * Static helpers for sorted primitive arrays and buffer sizing: two binary searches over the first
 * size elements of an int or long array, array-size rounding built on byte-size rounding, shared
 * zero-length arrays, and equality that tolerates null.
 */
package unnamed;

public class ArrayUtils6 {

    
    public static final int[] EMPTY_INTS = new int[0];
    
    public static final long[] EMPTY_LONGS = new long[0];
    
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    // Returns the index of value, or the bitwise complement of its insertion point.
    public static int binarySearchInts(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even when lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  
            }
        }
        // Example: searching 5 in {1, 3, 7} with size 3 ends with lo 2 and returns -3, and a
        // caller gets the insertion point back as ~result.
        return ~lo;  
    }

    
    public static int binarySearchLongs(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            final int mid = (lo + hi) >>> 1;
            final long midVal = array[mid];

            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;  
            }
        }
        return ~lo;  
    }

    public static int idealIntArraySize(int need) {
        // Example: need 5 gives 20 bytes, which matches 2^5 - 12 exactly, so 20 / 4 = 5 ints come
        // back.
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }

    // Rounds need up to the smallest (2^i - 12) for i in 4..31, or returns it unchanged.
    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) { return (1 << i) - 12; }
        }

        return need;
    }

    public static boolean objectEquals(final Object obj1, final Object obj2) {
        return obj1 == obj2 || (obj1 != null && obj1.equals(obj2));
    }
}
