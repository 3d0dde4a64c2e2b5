/*
 * Text span that slants characters horizontally by adding skewX to the paint's current skew.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class SkewXSpan extends MetricAffectingSpan {

    public final float skewX;

    public SkewXSpan(float skewX) {
        this.skewX = skewX;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        // Adding rather than replacing lets nested spans combine, e.g. -0.25 on top of 0.1 gives
        // -0.15; measuring applies the same change so widths match the drawn text.
        textPaint.setTextSkewX(this.skewX + textPaint.getTextSkewX());
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.setTextSkewX(this.skewX + textPaint.getTextSkewX());
    }
}
