/*
 * Copies a range of a string's chars into a char array; toCharArray and the $default variant both
 * end in copyCharsFrom.
 */
package unnamed;

public final class StringCopyKt {
    public static void copyCharsFrom$default(String string, char[] dst, int offset, int startIndex, int endIndex, int mask, Object marker) {
        // Mask bits 2, 4 and 8 replace offset, startIndex and endIndex with 0, 0 and the string
        // length.
        if ((mask & 2) != 0) {
            offset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        if ((mask & 8) != 0) {
            endIndex = string.length();
        }
        copyCharsFrom(string, dst, offset, startIndex, endIndex);
    }

    public static final void toCharArray(String string, char[] dst, int offset, int startIndex, int endIndex) {
        copyCharsFrom(string, dst, offset, startIndex, endIndex);
    }

    /**
     * Copies the chars of {@code string} from {@code startIndex} until {@code endIndex}
     * into {@code dst}, starting at {@code offset}.
     */
    public static final void copyCharsFrom(String string, char[] dst, int offset, int startIndex, int endIndex) {
        int index = startIndex;
        while (index < endIndex) {
            // The target index is offset plus the distance from startIndex. For example, "hello"
            // with offset 3 and range 1 to 4 writes e, l, l into dst[3] to dst[5]; an empty range
            // writes nothing.
            dst[(offset + index) - startIndex] = string.charAt(index);
            index = index + 1;
        }
    }
}
