/*
 * Stateless singleton that forwards a flag to StaticLayout.Builder, choosing whether fallback
 * fonts' line spacing is used; that builder method needs API 28.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.StaticLayout;

public final class LineSpacingHelper {

    public static final LineSpacingHelper INSTANCE = new LineSpacingHelper();

    public final void applyFallbackLineSpacing(StaticLayout.Builder builder, boolean z) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.setUseLineSpacingFromFallbacks(z);
    }
}
