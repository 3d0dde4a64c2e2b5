package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LocaleKt {
	public static final Locale toLocale(LocaleSource $this$toLocale) {
		Intrinsics.checkNotNullParameter($this$toLocale, "<this>");
		// Throws ClassCastException if the platform locale is not a LocaleWrapper.
		return ((LocaleWrapper) $this$toLocale.getPlatformLocale()).getJavaLocale();
	}
}
