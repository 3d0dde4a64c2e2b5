/*
 * Static wrappers that either forward to the Kotlin text functions or build on one another; every
 * display-name helper below ends in toTitleCase with the locale from LocaleProvider.
 */
package unnamed;

import kotlin.text.StringsKt;

/** Null-safe string helpers; comparisons and replacing go through the Kotlin standard library. */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Null becomes the empty string; any other value is returned as is.
     */
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String orEmpty(String value) {
        return nullToEmpty(value);
    }

    public static boolean isBlank(CharSequence value) {
        return StringsKt.isBlank(value);
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        return equals(first, second, ignoreCase);
    }

    public static boolean startsWith(String value, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(value, prefix, ignoreCase);
    }

    /** Kotlin default-argument form: bit 4 of mask leaves ignoreCase at its default, false. */
    public static String replace(String value, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        // Example: ignoreCase true with mask 4 compares case-sensitively, and with mask 0
        // case-insensitively; the marker argument is ignored.
        return StringsKt.replace(value, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static String repeat(CharSequence value, int count) {
        return StringsKt.repeat(value, count);
    }

    /** The text with its first letter in upper case, in the given locale. */
    public static String toTitleCase(String value, java.util.Locale locale) {
        // Null and empty text come back unchanged, so substring(0, 1) below always has a character
        // to take.
        if (value == null || value.isEmpty()) {
            return value;
        }
        // Only the first char is upper-cased in the locale and the rest is kept as given: "paris"
        // gives "Paris", and "pARIS" gives "PARIS".
        return value.substring(0, 1).toUpperCase(locale) + value.substring(1);
    }

    public static String capitalize(String value) {
        return toTitleCase(value, LocaleProvider.getLocale());
    }

    public static String normalize(String value) {
        return capitalize(value);
    }

    public static String toDisplayText(String value) {
        return capitalize(value);
    }

    public static String toDisplayName(String value) {
        return capitalize(value);
    }
}
