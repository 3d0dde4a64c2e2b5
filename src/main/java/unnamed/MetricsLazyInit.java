/*
 * A Function0 that turns an int text direction into a TextDirectionHeuristic and asks
 * BoringLayoutFactory.measureBoring for the BoringLayout metrics of the text with the given paint.
 * TextMeasurements wraps it so this work runs at most once.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

import androidx.compose.ui.text.android.TextLayout_androidKt;

public final class MetricsLazyInit extends Lambda<BoringLayout.Metrics> implements Function0<BoringLayout.Metrics> {

    public final int textDirection;
    public final CharSequence sequence;
    public final TextPaint paint;

    public MetricsLazyInit(int textDirection, CharSequence sequence, TextPaint paint) {
        super(0);
        this.textDirection = textDirection;
        this.sequence = sequence;
        this.paint = paint;
    }

    @Override
    public final BoringLayout.Metrics invoke() {
        // The heuristic is resolved on each invoke rather than in the constructor, so only the raw
        // int is stored.
        TextDirectionHeuristic heuristic = TextLayout_androidKt.getTextDirectionHeuristic(this.textDirection);
        BoringLayoutFactory factory = BoringLayoutFactory.INSTANCE;
        return factory.measureBoring(this.sequence, this.paint, heuristic);
    }
}
