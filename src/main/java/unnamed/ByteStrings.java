/*
 * Static helpers for byte-level work: comparing byte ranges, checking an offset and count against
 * a size, writing lowercase hex, and reversing byte order. The only shared state is the constant
 * digit table that both hex methods index with a 4-bit nibble.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ByteStrings {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Compares byteCount bytes pair by pair and returns true at once when byteCount is zero or
     * negative; offsets are not checked here, so a range past either array's end throws
     * ArrayIndexOutOfBoundsException from the array access.
     */
    public static final boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        for (int index = 0; index < byteCount; index++) {
            if (a[index + aOffset] != b[index + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount is negative if either one is, and testing size - offset <
        // byteCount avoids the overflow that offset + byteCount could hit.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static final String toHexString(byte value) {
        char[] chars = new char[2];
        // The shift sign-extends a negative byte, but the mask keeps just the high nibble, so -1
        // gives "ff".
        chars[0] = HEX_DIGITS[(value >> 4) & 15];
        chars[1] = HEX_DIGITS[value & 15];
        return new String(chars);
    }

    public static final String intToHex(int value) {
        // Zero is returned early because stripping leading zeros from "00000000" would leave an
        // empty string.
        if (value == 0) {
            return "0";
        }
        char[] chars = new char[8];
        chars[0] = HEX_DIGITS[(value >> 28) & 15];
        chars[1] = HEX_DIGITS[(value >> 24) & 15];
        chars[2] = HEX_DIGITS[(value >> 20) & 15];
        chars[3] = HEX_DIGITS[(value >> 16) & 15];
        chars[4] = HEX_DIGITS[(value >> 12) & 15];
        chars[5] = HEX_DIGITS[(value >> 8) & 15];
        chars[6] = HEX_DIGITS[(value >> 4) & 15];
        chars[7] = HEX_DIGITS[value & 15];
        // skip leading zeros
        int start = 0;
        while (start < 8 && chars[start] == '0') {
            start++;
        }
        // For 255 the array holds "000000ff", start stops at 6, and the result is "ff".
        return new String(chars, start, 8 - start);
    }

    public static final int reverseBytes(int i) {
        // Each mask isolates one byte and moves it to the mirrored position, so 0x12345678 becomes
        // 0x78563412.
        return ((i & 255) << 24) | (((-16777216) & i) >>> 24) | ((16711680 & i) >>> 8) | ((65280 & i) << 8);
    }

    public static final short reverseBytesShort(short s) {
        // Masking to 16 bits first stops sign extension from pushing high bits into the shifted
        // result.
        int i = s & 65535;
        return (short) (((i & 255) << 8) | ((65280 & i) >>> 8));
    }
}
