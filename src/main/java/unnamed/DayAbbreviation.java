/*
 * Shared single-argument function that turns a day name into its lowercased first three
 * characters; it serves as the per-element transform when day lists are joined.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DayAbbreviation extends Lambda<CharSequence> implements Function1<String, CharSequence> {
    public static final DayAbbreviation INSTANCE = new DayAbbreviation();

    public DayAbbreviation() {
        super(1);
    }

    @Override
    public final CharSequence invoke(String day) {
        Intrinsics.checkNotNullParameter(day, "it");
        // Requires at least three characters, since shorter input throws
        // StringIndexOutOfBoundsException. Example: "Monday" gives "Mon", then "mon" after
        // lowercasing with the provided locale.
        String substring = day.substring(0, 3);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return StringUtils.nullToEmpty(substring.toLowerCase(LocaleProvider.getLocale()));
    }
}
