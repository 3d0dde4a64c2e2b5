package unnamed;

import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.List;

/**
 * Shows people's names with each word starting in capitals. A null name stays null.
 */
public final class NameFormatter {

    private NameFormatter() {
    }

    public static String format(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder result = new StringBuilder(name.length());
        boolean wordStart = true;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            result.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return result.toString();
    }

    /** The parts as one line ("a, b, c"); null when there are none (the profile skips that row then). */
    public static String join(List<String> parts) {
        if (parts == null || parts.isEmpty()) {
            return null;
        }
        return TextUtils.join(", ", parts);
    }

    /**
     * The filters of the sign-in fields: emoji and other pictographs are dropped as they are typed.
     */
    public static InputFilter[] getInputFilters() {
        return new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = null;
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    if (kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (kept != null) {
                    kept.append(source.charAt(i));
                }
            }
            return kept;
        }};
    }

    public static void applyInputFormatting(EditText editText) {
        editText.setFilters(getInputFilters());
    }

    /**
     * True for a name written in a right-to-left script (its first letter decides): the settings
     * tab aligns the toolbar title by it and by the locale's direction.
     */
    public static boolean isNameValid(String name) {
        if (name == null) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            byte direction = Character.getDirectionality(name.charAt(i));
            if (direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                    || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                return true;
            }
            if (direction == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                return false;
            }
        }
        return false;
    }
}
