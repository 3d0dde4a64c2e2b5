/*
 * ASCII lookup tables for header tokens: a set of whitespace characters, a set of separators, a
 * type code for each of the 128 characters, and boolean flags derived from those codes. Static
 * fields initialize in declaration order, and that order is required because buildTokenFlags reads
 * TOKEN_TYPES. Every lookup rejects characters at or above 128, so non-ASCII characters are never
 * token characters or whitespace.
 */
package unnamed;

public final class HeaderTokenTables {
    public static final char[] WHITESPACE = {'\t', '\r', '\n', ' '};

    public static final char[] SEPARATORS = {'(', ')', '<', '>', '@', ',', ';', ':', '\\', '"', '/', '[', ']', '?', '=', '{', '}',
    ' ', '\t'};

    /**
     * Must stay declared before TOKEN_FLAGS, or buildTokenFlags would read a null array during
     * class initialization.
     */
    public static final int[] TOKEN_TYPES = buildTokenTypes();

    public static final boolean[] WHITESPACE_FLAGS = buildWhitespaceFlags();

    public static final boolean[] TOKEN_FLAGS = buildTokenFlags();

    /**
     * Returns true only when s contains one of the four whitespace characters; separators do not
     * count, so "a b" gives true and "a;b" gives false. A null s throws NullPointerException.
     */
    public static boolean containsSpecial(String s) {
        char[] chars = s.toCharArray();
        for (char ch : chars) {
            if (isWhitespace(ch)) {
                return true;
            }
        }
        return false;
    }

    // Types: 0 token char, 1 quote, 2 open paren, 3 separator, 4 control char, -1 whitespace.
    public static int[] buildTokenTypes() {
        int[] tokenTypes = new int[128];

        // The loop stops at 126 and leaves index 127 at the array's default of 0 until it is set
        // to 4 below.
        for(int i = 0; i < 127; ++i) {
            tokenTypes[i] = 0;
        }

        // Later loops overwrite earlier ones, so the order of these steps decides each final code.
        // For example, '(' is set to 3 and then to 2, and '\t' is set to 3, then 4, and finally
        // -1.
        for(int separator : SEPARATORS) {
            tokenTypes[separator] = 3;
        }

        tokenTypes[40] = 2;
        tokenTypes[34] = 1;

        // Marks 0 through 31 as control characters, including '\t', '\r' and '\n', which the
        // whitespace loop then resets to -1.
        for(int i = 0; i < 32; ++i) {
            tokenTypes[i] = 4;
        }

        tokenTypes[127] = 4;

        for(int space : WHITESPACE) {
            tokenTypes[space] = -1;
        }

        return tokenTypes;
    }

    public static boolean[] buildTokenFlags() {
        boolean[] flags = new boolean[128];

        for(int i = 0; i < 128; ++i) {
            // A character is a token character only when its code is 0, meaning printable ASCII
            // that is not a separator; 'a' gives true, while ':' and 127 give false.
            flags[i] = TOKEN_TYPES[i] == 0;
        }

        return flags;
    }

    public static boolean[] buildWhitespaceFlags() {
        boolean[] flags = new boolean[128];

        for(int space : WHITESPACE) {
            flags[space] = true;
        }

        return flags;
    }

    public static boolean isTokenChar(char ch) {
        // The ch < 128 test runs first and keeps non-ASCII characters from indexing past the
        // 128-entry array.
        return ch < 128 && TOKEN_FLAGS[ch];
    }

    public static boolean isToken(String s) {
        // An empty string contains no failing character and so returns true.
        char[] chars = s.toCharArray();
        for(char ch : chars) {
            if (!isTokenChar(ch)) {
                return false;
            }
        }

        return true;
    }

    public static boolean isWhitespace(char ch) {
        return ch < 128 && WHITESPACE_FLAGS[ch];
    }
}
