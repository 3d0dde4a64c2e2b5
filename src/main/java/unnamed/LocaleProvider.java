package unnamed;

import java.util.Locale;

/** The locale the app formats and compares text in: the device's current default locale. */
public final class LocaleProvider {
    public static final LocaleProvider INSTANCE = new LocaleProvider();

    private LocaleProvider() {
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static Locale current() {
        return getLocale();
    }

    public static Locale getCurrent() {
        return getLocale();
    }

    public static Locale currentLocale() {
        return getLocale();
    }

    public static Locale getCurrentLocale() {
        return getLocale();
    }

    public static Locale getDefaultLocale() {
        return getLocale();
    }

    public static boolean isArabic() {
        return "ar".equals(getLocale().getLanguage());
    }

    public static boolean isArabicLocale() {
        return isArabic();
    }

    /**
     * Arabic digits are shown by the locale, so dates typed and parsed use the US locale and
     * date fields get a formatting watcher.
     */
    public boolean shouldForceUsLocale() {
        return isArabic();
    }

    public boolean isFormattingEnabled() {
        return isArabic();
    }
}
