/*
 * Reads the locale list from an Android Configuration. On API 24 and above it wraps the platform
 * LocaleList; below that it builds a one-entry list from the single configuration.locale.
 */
package unnamed;

import androidx.core.os.LocaleListCompat;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

public final class LocaleListCompatHelper {

    public static LocaleListCompat fromConfiguration(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleListCompat.wrap(Api24Impl.getLocales(configuration));
        } else {
            return LocaleListCompat.create(configuration.locale);
        }
    }

    // Holds the call that needs API 24.
    public static class Api24Impl {

        public static LocaleList getLocales(Configuration configuration) {
            return configuration.getLocales();
        }
    }
}
