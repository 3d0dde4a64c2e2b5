package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LocaleKt {
	public static final Locale toLocale(androidx.compose.ui.text.intl.Locale $this$toLocale) {
		Intrinsics.checkNotNullParameter($this$toLocale, "<this>");
		// In ui-text 1.7.5 the platform locale is the java.util.Locale itself (no LocaleWrapper around it).
		return $this$toLocale.getPlatformLocale();
	}
}
