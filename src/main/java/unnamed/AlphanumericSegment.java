package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Encodes text drawn from the 45-character set used by charToValue, under mode
 * aid.UPPER_ALPHA_NUM.
 */
public final class AlphanumericSegment extends kid {
    public AlphanumericSegment(String data) {
        super(aid.UPPER_ALPHA_NUM, data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public int d() {
        // This is a character count, not a bit count.
        return a().length();
    }

    @Override
    public void e(bid buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        int len = a().length();
        int i = 0;
        while (true) {
            int next = i + 1;
            if (next >= len) {
                break;
            }

            // The largest pair value is 44 * 45 + 44 = 2024, which is below 2048, so it fits in 11
            // bits. For example, "AB" gives 10 * 45 + 11 = 461.
            int value = this.charToValue(a().charAt(i)) * 45 + this.charToValue(a().charAt(next));
            buffer.d(value, 11);
            i += 2;
        }

        if (i < len) {
            // An odd trailing character takes 6 bits, since its maximum of 44 is below 64.
            buffer.d(this.charToValue(a().charAt(i)), 6);
        }

    }

    // maps a character to its index in the 45-character alphanumeric set
    public final int charToValue(char c) {
        // ':' directly follows '9' and '[' directly follows 'Z'. Lowercase letters fall through
        // and throw.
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
