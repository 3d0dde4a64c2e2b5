/*
 * Applies a fixed letterSpacing to the TextPaint both when text is measured and when it is drawn,
 * so layout widths and drawn glyphs agree.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A span that applies a fixed letter spacing to the text it covers.
 */
public final class LetterSpacingSpan extends MetricAffectingSpan {

    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    /**
     * Both overrides must set the same value; changing only one makes the measured widths differ
     * from the drawn ones.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.setLetterSpacing(letterSpacing);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.setLetterSpacing(letterSpacing);
    }
}
