package unnamed;

import java.text.NumberFormat;

/**
 * Formats numbers with the digits of the app's locale (Arabic-Indic digits under Arabic), for
 * counters and time parts shown to the user.
 */
public final class ArabicDigits {
    public static final ArabicDigits INSTANCE = new ArabicDigits();

    private ArabicDigits() {
    }

    /** A new format each call, so a change of locale is followed. */
    public NumberFormat getNumberFormat() {
        return NumberFormat.getInstance(LocaleProvider.getLocale());
    }
}
