/*
 * Scope of a location query, written out in lower case.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public enum LocationScope {
    GLOBAL,
    NEARBY,
    ALL;

    public String toString() {
        String name = name();
        // A fixed locale keeps the text independent of the device locale, so GLOBAL always gives
        // "global".
        Locale locale = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
        String lowerCase = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        return lowerCase;
    }
}
