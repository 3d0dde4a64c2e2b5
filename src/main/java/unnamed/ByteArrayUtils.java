/*
 * Static helpers that copy the last or first bytes of an array, copy a range clamped to the
 * array's end, and XOR two arrays byte by byte.
 */
package unnamed;

import java.util.Arrays;

public class ByteArrayUtils {

    public static byte[] takeLast(byte[] data, int count) {
        byte[] result = new byte[count];
        // The copy starts at data.length - count, so count must not exceed data.length or the
        // start index goes negative and arraycopy throws.
        System.arraycopy(data, data.length - count, result, 0, count);
        return result;
    }

    public static byte[] take(byte[] data, int count) {
        // If count exceeds data.length, the copy is padded with zero bytes.
        return Arrays.copyOf(data, count);
    }

    public static byte[] copyRange(byte[] data, int length, int offset) {
        // A range that runs past the end is cut short: with data length 10, offset 8 and length 5,
        // length becomes 2.
        if (data.length < length + offset) {
            length = data.length - offset;
        }
        byte[] result = new byte[length];
        System.arraycopy(data, offset, result, 0, length);
        return result;
    }

    public static byte[] xor(byte[] data, byte[] key) {
        byte[] result = new byte[data.length];
        // The result has data's length, so key must be at least as long as data.
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ key[i]);
        }
        return result;
    }
}
