package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;

public final class TextMeasurements {

    public final LazyValue metrics;
    public final LazyValue measuredWidth;
    public final LazyValue paddedWidth;

    /**
     * All three values are computed on first access without locking, so use from one thread.
     */
    public TextMeasurements(CharSequence charSequence, TextPaint textPaint, int textDirection) {

        this.metrics = LazyKt2.lazy(LazyMode.NONE,new MetricsLazyInit(textDirection, charSequence, textPaint));

        this.measuredWidth = LazyKt2.lazy(LazyMode.NONE,new MeasuredWidthLazy(charSequence, textPaint)
        );

        final class PaddedWidthLazy extends Lambda implements Function0 {
            public final float computePaddedWidth() {
                Float orDesired = null;
                // Attempt to retrieve the width from metrics.
                BoringLayout.Metrics localMetrics = TextMeasurements.this.getMetrics();
                if (localMetrics != null) {
                    orDesired = Float.valueOf((float) localMetrics.width);
                }
                // If width wasn't available, fall back to desired width computation.
                if (orDesired == null) {
                    orDesired = Layout.getDesiredWidth(
                            charSequence,
                            0,
                            charSequence.length(),
                            textPaint
                    );
                }

                // Adds half a pixel only when requiresCustomLayout says so; 100 becomes 100.5.
                return TextWidthUtilsKt.requiresCustomLayout(orDesired, charSequence, textPaint)
                        ? orDesired + 0.5f
                        : orDesired;
            }

            // Implement the abstract invoke() method. This allows the instance to be used as a
            // Function0.
            @Override
            public Object invoke() {
                return computePaddedWidth();
            }

            public PaddedWidthLazy() {
                super(0);
            }
        }

        this.paddedWidth = LazyKt2.lazy(
                LazyMode.NONE,
                new PaddedWidthLazy()
        );
    }

    /**
     * Boring layout metrics of the text, or null when the text is not boring.
     */
    public final BoringLayout.Metrics getMetrics() {
        return (BoringLayout.Metrics) metrics.getValue();
    }

    /**
     * Text width, padded by 0.5 when needed.
     */
    public final float getPaddedWidth() {
        return ((Number)this.paddedWidth.getValue()).floatValue();
    }

    /**
     * Width measured from the text lines, without padding.
     */
    public final float getMeasuredWidth() {
        return ((Number)this.measuredWidth.getValue()).floatValue();
    }
}
