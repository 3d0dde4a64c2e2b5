/*
 * A Function0 that returns the widest line width of a text drawn with a given paint. Each invoke
 * measures again, because nothing is cached here; TextMeasurements wraps it in a lazy holder so
 * the measurement happens once.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.text.TextPaint;

public final class MeasuredWidthLazy extends Lambda<Float> implements Function0<Float> {

    public final CharSequence sequence;
    public final TextPaint paint;

    public MeasuredWidthLazy(CharSequence sequence, TextPaint paint) {
        super(0);
        this.sequence = sequence;
        this.paint = paint;
    }

    @Override
    public Float invoke() {
        // Boxes the float returned by measureWidth into the Float that Function0 requires.
        return this.measureWidth();
    }

    public final float measureWidth() {
        return TextWidthUtilsKt.measureWidestLine(this.sequence, this.paint);
    }
}
