/*
 * Holds four two-letter language codes in a fixed order.
 */
package unnamed;

public final class LanguageCodes {
    public static final String[] supportedLanguages = {
        "en", "es", "fr", "ar"
    };
}
