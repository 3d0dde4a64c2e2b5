/*
 * Picks an alpha between 0.2 and 0.4 for a tint color so that text drawn over the tint, itself
 * laid over the background, reaches a contrast ratio of 4.5 where that range allows it.
 * adjustAlpha tests both ends of the range and bisects with solveAlpha only in between, scoring
 * each try through contrastWithAlpha and contrastRatio. rememberBorderStroke caches the resulting
 * SelectionColors in the composer and rebuilds them only when the primary, background or text
 * color changes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContrastKt {
    /**
     * Mask 14 marks red, green and blue as defaulted, so the copy changes only alpha; the tint is
     * composited over the background, then the text over that result, and the two layers are
     * compared.
     */
    public static final float contrastWithAlpha(long color, float alpha, long textColor, long backgroundColor) {
        long colorWithAlpha = Color.copy$default(color, alpha, 0.0f, 0.0f, 0.0f, 14, null);
        long compositeBackground = ColorKt.compositeOver(colorWithAlpha, backgroundColor);
        return contrastRatio(ColorKt.compositeOver(textColor, compositeBackground), compositeBackground);
    }

    /**
     * Adding 0.05 to each luminance and dividing the larger by the smaller makes the result at
     * least 1 and independent of argument order; white against black gives 1.05 / 0.05 = 21.
     */
    public static final float contrastRatio(long foreground, long background) {
        float foregroundLuminance = ColorKt.luminance(foreground) + 0.05f;
        float backgroundLuminance = ColorKt.luminance(background) + 0.05f;
        return Math.max(foregroundLuminance, backgroundLuminance) / Math.min(foregroundLuminance, backgroundLuminance);
    }

    // Bisects the alpha until the contrast ratio lies just above 4.5
    public static final float solveAlpha(long color, long textColor, long backgroundColor) {
        float alpha = 0.4f;
        float maxAlpha = 0.4f;
        float minAlpha = 0.2f;
        // Seven halvings narrow the 0.2 wide range to about 0.0016; if no pass lands in the
        // window, the last midpoint is returned without being tested.
        for (int i = 0; i < 7; i++) {
            float contrastDelta = (contrastWithAlpha(color, alpha, textColor, backgroundColor) / 4.5f) - 1.0f;
            if (0.0f <= contrastDelta && contrastDelta <= 0.01f) {
                break;
            }
            // Too little contrast means the alpha is too high, so the upper bound drops; a miss at
            // 0.4 moves alpha to (0.4 + 0.2) / 2 = 0.3.
            if (contrastDelta < 0.0f) {
                maxAlpha = alpha;
            } else {
                minAlpha = alpha;
            }
            alpha = (maxAlpha + minAlpha) / 2.0f;
        }
        return alpha;
    }

    public static final SelectionColors rememberBorderStroke(ColorSet colors, PacketSpec composer, int changedFlags) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        // Opens the outer group, which is closed just before returning; the inner groups open and
        // close inside it in strict nesting.
        composer.startReplaceableGroup(35572393);
        long primary = colors.getPrimary();
        long background = colors.getBackground();
        composer.startReplaceableGroup(35572910);
        long contentColor = ColorsKt.contentColorFor(colors, background);
        // Falls back to the local content color when contentColorFor yields Unspecified.
        long textColor = contentColor != Color.Companion.getUnspecified()
                ? contentColor
                : composer.consume(ContentColorKt.getLocalContentColor()).unbox();
        composer.endReplaceableGroup();
        long textColorWithAlpha = Color.copy$default(textColor, ContentAlpha.INSTANCE.current(composer, 0), 0.0f, 0.0f, 0.0f, 14, null);
        Color primaryKey = Color.box(primary);
        Color backgroundKey = Color.box(background);
        Color textKey = Color.box(textColorWithAlpha);
        composer.startReplaceableGroup(-3686095);
        // The non-short-circuit | makes all three changed() calls run on every composition, so
        // each key is compared and recorded.
        boolean invalid = composer.changed(primaryKey) | composer.changed(backgroundKey) | composer.changed(textKey);
        Object remembered = composer.rememberedValue();
        // Also builds the value on the first composition, when nothing has been remembered yet.
        if (invalid || remembered == PacketSpec.Companion.getEmpty()) {
            remembered = new SelectionColors(colors.getPrimary(), adjustAlpha(primary, textColorWithAlpha, background), null);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceableGroup();
        SelectionColors selectionColors = (SelectionColors) remembered;
        composer.endReplaceableGroup();
        return selectionColors;
    }

    public static final long adjustAlpha(long color, long textColor, long backgroundColor) {
        float contrastAtMax = contrastWithAlpha(color, 0.4f, textColor, backgroundColor);
        float contrastAtMin = contrastWithAlpha(color, 0.2f, textColor, backgroundColor);
        // 0.4 is kept when it already reaches 4.5, 0.2 is used when even the lowest alpha falls
        // short, and only the case in between is bisected.
        return Color.copy$default(color, contrastAtMax >= 4.5f ? 0.4f : contrastAtMin < 4.5f ? 0.2f : solveAlpha(color, textColor, backgroundColor), 0.0f, 0.0f, 0.0f, 14, null);
    }
}
