/*
 * Extends Android's TextPaint with cached decoration and shadow values. It applies colour, shadow,
 * underline and strikethrough to the paint only when the new value differs from the one cached or
 * already set. A null shadow or decoration is treated as the None value, and an unspecified colour
 * leaves the paint unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;

public final class StyledTextPaint extends TextPaint {
    public LineDecoration textStyle;
    public TextShadow shadow;

    public StyledTextPaint(int flags, float density) {
        super(flags);
        // density is TextPaint's own field, set here from the argument.
        this.density = density;
        this.textStyle = LineDecoration.Companion.getNone();
        this.shadow = TextShadow.Companion.getNone();
    }

    public final void applyColor(long color) {
        // The unspecified colour is skipped, and setColor runs only when the converted int differs
        // from the paint's current colour.
        if (color != ColorCopyKt.Companion.getUnspecified()) {
            int i = ColorKt.j(color);
            if (this.getColor() != i) {
                this.setColor(i);
            }
        }

    }

    public final void setShadow(TextShadow shadow) {

        TextShadow x = shadow;
        // Null means no shadow; the paint's layer is touched only when the stored value actually
        // changes.
        if (shadow == null) {
            x = TextShadow.Companion.getNone();
        }

        if (!Intrinsics.areEqual(this.shadow, x)) {
            this.shadow = x;
            if (Intrinsics.areEqual(x, TextShadow.Companion.getNone())) {
                this.clearShadowLayer();
            } else {
                // Passes the blur radius, the x and y offsets and the converted colour to the
                // paint's shadow layer.
                this.setShadowLayer(this.shadow.getBlurRadius(), OffsetUtils.getX(this.shadow.getOffset()), OffsetUtils.getY(this.shadow.getOffset()), ColorKt.j(this.shadow.getColor()));
            }
        }

    }

    public final void setTextStyle(LineDecoration textStyle) {
        LineDecoration x = textStyle;
        if (textStyle == null) {
            x = LineDecoration.Companion.getNone();
        }

        textStyle = x;
        if (!Intrinsics.areEqual(this.textStyle, x)) {
            this.textStyle = textStyle;
            LineDecoration.Companion companion = LineDecoration.Companion;
            // Both flags are recomputed from whether the new decoration contains underline or
            // line-through, so setting one never leaves the other stale.
            this.setUnderlineText(textStyle.contains(companion.getUnderline()));
            this.setStrikeThruText(this.textStyle.contains(companion.getLineThrough()));
        }

    }

}
