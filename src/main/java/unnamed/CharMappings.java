/*
 * Builds two lookup tables once, in a static initializer, for a JSON reader to index by character:
 * escape letters to the characters they stand for, and characters to token classes.
 */
package unnamed;

/**
 * The JSON reader's lookup tables: INDEX_TO_CHAR gives the character that an escape letter stands
 * for (index 'n' gives '\n'), and CHAR_TO_BYTE gives the token class of a character below 126.
 */
public final class CharMappings {
    /**
     * Zero, so every character the initializer leaves unset reads back as this class.
     */
    public static final byte TC_OTHER = 0;
    public static final byte TC_STRING = 1;
    public static final byte TC_STRING_ESC = 2;
    public static final byte TC_WHITESPACE = 3;
    public static final byte TC_COMMA = 4;
    public static final byte TC_COLON = 5;
    public static final byte TC_BEGIN_OBJ = 6;
    public static final byte TC_END_OBJ = 7;
    public static final byte TC_BEGIN_LIST = 8;
    public static final byte TC_END_LIST = 9;
    public static final byte TC_INVALID = Byte.MAX_VALUE;

    /**
     * Sized 117 because the highest escape letter stored is 't' (116); letters with no entry read
     * as char 0.
     */
    public static final char[] INDEX_TO_CHAR = new char[117];
    public static final byte[] CHAR_TO_BYTE = new byte[126];

    static {
        String escapes = "b\bt\tn\nf\fr\r//\"\"\\\\";
        for (int i = 0; i < escapes.length(); i += 2) {
            INDEX_TO_CHAR[escapes.charAt(i)] = escapes.charAt(i + 1);
        }
        // Marks all control characters invalid first; the whitespace assignments below must come
        // after, or tab, newline and carriage return would stay invalid.
        for (int c = 0; c < 0x20; c++) {
            CHAR_TO_BYTE[c] = TC_INVALID;
        }
        CHAR_TO_BYTE[' '] = TC_WHITESPACE;
        CHAR_TO_BYTE['\t'] = TC_WHITESPACE;
        CHAR_TO_BYTE['\n'] = TC_WHITESPACE;
        CHAR_TO_BYTE['\r'] = TC_WHITESPACE;
        CHAR_TO_BYTE[','] = TC_COMMA;
        CHAR_TO_BYTE[':'] = TC_COLON;
        CHAR_TO_BYTE['{'] = TC_BEGIN_OBJ;
        CHAR_TO_BYTE['}'] = TC_END_OBJ;
        CHAR_TO_BYTE['['] = TC_BEGIN_LIST;
        CHAR_TO_BYTE[']'] = TC_END_LIST;
        CHAR_TO_BYTE['"'] = TC_STRING;
        CHAR_TO_BYTE['\\'] = TC_STRING_ESC;
    }

    private CharMappings() {
    }
}
