/*
 * Helpers for writing JSON string literals. appendQuoted wraps a value in double quotes and
 * replaces each character that has an entry in ESCAPES with its escape sequence. The static block
 * fills that table once at class load, along with a parallel flag table for the same characters.
 * parseBoolean accepts true or false in any letter case and returns null for anything else.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JsonEscapes {
    public static final char toHexDigit(int $this$toHexDigit) {
        // Only the low four bits count: 9 maps to 48+9, which is '9', and 27 keeps 11, which maps
        // to 97+1, which is 'b'.
        int digit = $this$toHexDigit & 15;
        return (char) (digit < 10 ? digit + 48 : (digit + 97) - 10);
    }

    public static final void appendQuoted(StringBuilder $this$appendQuoted, String value) {
        int copyFrom;
        Intrinsics.checkNotNullParameter($this$appendQuoted, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        $this$appendQuoted.append('\"');
        int copyFrom2 = 0;
        int last = value.length() - 1;
        int length = 0;
        if (length <= last) {
            while (true) {
                int i = length;
                length++;
                copyFrom = length;
                int cu = value.charAt(i);
                // Characters at or above the table length of 93, which includes all non-ASCII
                // text, pass through unchanged.
                if (cu < ESCAPES.length) {
                    String escapeSequence = ESCAPES[cu];
                    if (escapeSequence == null) {
                    } else {
                        // Flushes the unescaped run since the last escape, then the escape itself,
                        // and moves the run start past this character.
                        $this$appendQuoted.append(value, copyFrom2, i);
                        $this$appendQuoted.append(escapeSequence);
                        copyFrom2 = copyFrom;
                    }
                }
                if (copyFrom > last) {
                    copyFrom = copyFrom2;
                    break;
                }
            }
        } else {
            copyFrom = 0;
        }
        // A run start of zero means nothing was escaped (or the value is empty), so the whole
        // value is appended in one call.
        if (copyFrom != 0) {
            $this$appendQuoted.append(value, copyFrom, value.length());
        } else {
            $this$appendQuoted.append(value);
        }
        $this$appendQuoted.append('\"');
    }

    public static final String[] ESCAPES;

    public static final byte[] ESCAPE_FLAGS;

    public static final Boolean parseBoolean(String $this$parseBoolean) {
        Intrinsics.checkNotNullParameter($this$parseBoolean, "<this>");
        if (StringUtils.equalsIgnoreCase($this$parseBoolean, "true", true)) {
            return true;
        }
        if (StringUtils.equalsIgnoreCase($this$parseBoolean, "false", true)) {
            return false;
        }
        return null;
    }

    static {
        // Control characters 0..31 escape as a four-digit hex code; common ones get their short form
        String[] escapes = new String[93];
        int next = 0;
        while (true) {
            int index = next;
            next++;
            // Builds backslash, u and four hex digits; index 27 gives digits 0, 0, 1 and b.
            escapes[index] = '\\' + "u" + toHexDigit(index >> 12) + toHexDigit(index >> 8) + toHexDigit(index >> 4) + toHexDigit(index);
            if (next > 31) {
                break;
            }
        }
        // Quote and backslash are also escaped, and the short forms below overwrite the hex codes
        // set for those five control characters.
        escapes[34] = "\\\"";
        escapes[92] = "\\\\";
        escapes[9] = "\\t";
        escapes[8] = "\\b";
        escapes[10] = "\\n";
        escapes[13] = "\\r";
        escapes[12] = "\\f";
        ESCAPES = escapes;
        byte[] flags = new byte[93];
        int i = 0;
        while (true) {
            int index = i;
            i++;
            flags[index] = 1;
            if (i > 31) {
                break;
            }
        }
        // Each entry holds either 1 for a hex-escaped character or the letter written after the
        // backslash, such as 116 ('t') for tab.
        flags[34] = (byte) 34;
        flags[92] = (byte) 92;
        flags[9] = (byte) 116;
        flags[8] = (byte) 98;
        flags[10] = (byte) 110;
        flags[13] = (byte) 114;
        flags[12] = (byte) 102;
        ESCAPE_FLAGS = flags;
    }
}
