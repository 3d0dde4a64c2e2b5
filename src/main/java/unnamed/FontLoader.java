package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Singleton that loads a Typeface for a font resource id through the context's Resources, checking
 * that both the context and the returned font are non-null before returning it.
 */
public final class FontLoader {
    public static final FontLoader INSTANCE = new FontLoader();

    public final Typeface loadFont(Context context, int resourceId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Typeface font = context.getResources().getFont(resourceId);
        Intrinsics.checkNotNullExpressionValue(font, "context.resources.getFont(resourceId)");
        return font;
    }
}
