/*
 * Shared single-argument function mapping a sub-option to its lowercased name; it serves as the
 * per-element transform when option names are joined.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LowercaseName extends Lambda<CharSequence> implements Function1<SubOptionDTO, CharSequence> {
    public static final LowercaseName INSTANCE = new LowercaseName();

    public LowercaseName() {
        super(1);
    }

    @Override
    public final CharSequence invoke(SubOptionDTO subOptionDto) {
        Intrinsics.checkNotNullParameter(subOptionDto, "it");
        // The name must be non-null or toLowerCase throws NullPointerException; lowercasing uses
        // the provided locale, so "Extra Cheese" becomes "extra cheese".
        String name = subOptionDto.getName();
        String lowerCase = name.toLowerCase(LocaleProvider.getLocale());
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        return StringUtils.nullToEmpty(lowerCase);
    }
}
