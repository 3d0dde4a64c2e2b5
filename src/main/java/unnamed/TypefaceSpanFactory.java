/*
 * Shared singleton that wraps a non-null Typeface in a new TypefaceSpan, using the constructor
 * available from Android API 28.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/**
 * Creates [TypefaceSpan] instances for a given typeface.
 */
public final class TypefaceSpanFactory {

	public static final TypefaceSpanFactory instance = new TypefaceSpanFactory();

	public final TypefaceSpan createSpan(Typeface typeface) {
		Intrinsics.checkNotNull(typeface, "typeface");
		return new TypefaceSpan(typeface);
	}
}
