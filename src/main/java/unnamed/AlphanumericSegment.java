/*
 * Encodes a string in the 45-symbol alphanumeric mode of a QR code. write packs each pair of
 * characters into one 11-bit value and a leftover last character into 6 bits, using charToValue
 * for each character's index in the set. length reports the character count.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import qrcode.internals.BitBuffer;
import qrcode.internals.QRData;
import qrcode.raw.QRCodeDataType;

public final class AlphanumericSegment extends QRData {
    public AlphanumericSegment(String data) {
        super(QRCodeDataType.UPPER_ALPHA_NUM, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public int length() {
        return getData().length();
    }

    @Override
    public void write(BitBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        int len = getData().length();
        int i = 0;
        // The loop stops once fewer than two characters remain, so i ends at len for even lengths
        // and at len - 1 for odd ones.
        while (true) {
            int next = i + 1;
            if (next >= len) {
                break;
            }

            // For "AB" this gives 10 * 45 + 11 = 461; the largest pair, 44 * 45 + 44 = 2024, still
            // fits below 2048, and a single value of at most 44 fits in 6 bits.
            int value = this.charToValue(getData().charAt(i)) * 45 + this.charToValue(getData().charAt(next));
            buffer.put(value, 11);
            i += 2;
        }

        if (i < len) {
            buffer.put(this.charToValue(getData().charAt(i)), 6);
        }

    }

    // maps a character to its index in the 45-character alphanumeric set
    public final int charToValue(char c) {
        // ':' and '[' are the characters right after '9' and 'Z', so these ranges give 0-9 and
        // 10-35; lowercase letters fall through to the throw.
        if ('0' <= c && c < ':') {
            return c - 48;
        }

        if ('A' <= c && c < '[') {
            return c - 65 + 10;
        }

        int value;
        if (c == ' ') {
            value = 36;
        } else if (c == '$') {
            value = 37;
        } else if (c == '%') {
            value = 38;
        } else if (c == '*') {
            value = 39;
        } else if (c == '+') {
            value = 40;
        } else if (c == '-') {
            value = 41;
        } else if (c == '.') {
            value = 42;
        } else if (c == '/') {
            value = 43;
        } else if (c == ':') {
            value = 44;
        } else {
            throw new IllegalArgumentException("Illegal character: " + c);
        }

        return value;
    }
}
