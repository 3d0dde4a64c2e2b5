package unnamed;

/**
 * Checks of typed profile text: names must be letters (or letters and spaces); place and free
 * text may hold letters, digits, spaces and the punctuation of addresses and names
 * ( . , ' - ( ) / & ) but nothing else.
 */
public final class TextChecks {

    private static final String ALLOWED_PUNCTUATION = ".,'-()/&";

    private TextChecks() {
    }

    public static boolean isLettersOnly(CharSequence text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isLetter(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Letters and spaces, with at least one letter. */
    public static boolean isLettersWithSpaces(CharSequence text) {
        if (text == null) {
            return false;
        }
        boolean hasLetter = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isLetter(c)) {
                hasLetter = true;
            } else if (c != ' ') {
                return false;
            }
        }
        return hasLetter;
    }

    public static boolean hasInvalidCharacters(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isLetterOrDigit(c) && !Character.isSpaceChar(c) && ALLOWED_PUNCTUATION.indexOf(c) < 0) {
                return true;
            }
        }
        return false;
    }
}
