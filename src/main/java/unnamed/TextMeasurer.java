/*
 * Measures how much space a string takes when laid out as one Compose Paragraph at unbounded
 * width. It returns the size as a packed IntSize with both sides rounded up. A defaults variant
 * fills in placeholder text and an int argument of 1 when mask bits select them.
 */
package unnamed;

import androidx.compose.ui.text.Paragraph;
import androidx.compose.ui.text.ParagraphKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSizeKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class TextMeasurer {
    public static final String placeholder = StringUtils.repeat("H", 10);

    /**
     * Rounds up before converting, so 12.2 gives 13 and 12.0 stays 12.
     */
    public static final int ceilToInt(float $this$ceilToInt) {
        return MathKt.roundToInt((float) Math.ceil($this$ceilToInt));
    }

    public static final long measureText(TextStyle style, Density density, Font.ResourceLoader resourceLoader, String text, int overflowWrap) {
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(density, "density");
        Intrinsics.checkNotNullParameter(resourceLoader, "resourceLoader");
        Intrinsics.checkNotNullParameter(text, "text");
        // No span styles or placeholders, ellipsis off and infinite width.
        Paragraph paragraph = ParagraphKt.Paragraph(text, style, CollectionsKt.emptyList(), CollectionsKt.emptyList(), overflowWrap, false, Float.POSITIVE_INFINITY, density, resourceLoader);
        return IntSizeKt.IntSize(ceilToInt(paragraph.getWidth()), ceilToInt(paragraph.getHeight()));
    }

    public static long measureText$default(TextStyle style, Density density, Font.ResourceLoader resourceLoader, String text, int overflowWrap, int mask, Object unused) {
        // Bit 8 marks text as omitted and bit 16 marks overflowWrap; e.g. mask 24 uses both
        // defaults.
        if ((mask & 8) != 0) {
            text = placeholder;
        }
        if ((mask & 16) != 0) {
            overflowWrap = 1;
        }
        return measureText(style, density, resourceLoader, text, overflowWrap);
    }

    public static final String getPlaceholder() {
        return placeholder;
    }
}
