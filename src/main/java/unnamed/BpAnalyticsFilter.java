/*
 * Maps three analytics time ranges between a short code ("w", "m", "y") and a display label read
 * from string resources. Each constant stores both strings. The Companion's two lookups scan
 * values() in declaration order to turn one string into the other, so callers can store codes and
 * show labels.
 */
package unnamed;

import java.util.Objects;

import com.garvenex.android.R;

public enum BpAnalyticsFilter {
    /**
     * Labels are fetched once, when the enum class initializes, so each constant keeps the string
     * ResourceUtils returned at that moment.
     */
    WEEK("w", ResourceUtils.getString(R.string.lbl_bp_analytics_filter_week)),
    MONTH("m", ResourceUtils.getString(R.string.lbl_bp_analytics_filter_month)),
    YEAR("y", ResourceUtils.getString(R.string.lbl_bp_analytics_filter_year));

    private BpAnalyticsFilter(String value, String translation) {
        this.value = value;
        this.translation = translation;
    }

    /**
     * A single shared instance; its constructor is private, so both lookups are reached through
     * BpAnalyticsFilter.Companion.
     */
    public static final FilterCompanion Companion = new FilterCompanion();

    private final String value;
    private final String translation;

    public final String getTranslation() {
        return translation;
    }

    public final String getValue() {
        return value;
    }

    public static final class FilterCompanion {
        private FilterCompanion() {
        }

        /**
         * Returns the code of the first constant whose label matches through
         * StringUtils.equalsIgnoreCase, or null when no label matches.
         */
        public final String translationToValue(String translation) {
            BpAnalyticsFilter[] items = BpAnalyticsFilter.values();
            int length = items.length;
            int i = 0;
            BpAnalyticsFilter bpAnalyticsFilter = null;
            while (true) {
                if (i >= length) {
                    break;
                }
                BpAnalyticsFilter candidate = items[i];

                if (StringUtils.equalsIgnoreCase(candidate.getTranslation(), translation, true)) {
                    bpAnalyticsFilter = candidate;
                    break;
                }
                i++;
            }

            return bpAnalyticsFilter != null ? bpAnalyticsFilter.getValue() : null;
        }

        /**
         * Unlike translationToValue, an unknown code comes back unchanged: "x" yields "x", and
         * null yields null because every stored code is non-null.
         */
        public final String valueToTranslation(String value) {
            BpAnalyticsFilter[] items = BpAnalyticsFilter.values();
            int length = items.length;
            int i = 0;
            BpAnalyticsFilter bpAnalyticsFilter = null;
            while (true) {
                if (i >= length) {
                    break;
                }
                BpAnalyticsFilter candidate = items[i];

                if (Objects.equals(candidate.getValue(), value)) {
                    bpAnalyticsFilter = candidate;
                    break;
                }
                i++;
            }

            if (bpAnalyticsFilter != null) {
                String translation = bpAnalyticsFilter.getTranslation();
                if (translation != null) {
                    // A matched code yields its label lowercased with LocaleProvider's locale, so
                    // "m" returns the MONTH label in lower case.
                    String lowerCase = translation.toLowerCase(LocaleProvider.getLocale());
                    if (lowerCase != null) {
                        value = lowerCase;
                    }
                }
            }

            return value;
        }
    }
}
