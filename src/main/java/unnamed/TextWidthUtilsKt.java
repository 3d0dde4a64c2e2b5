/*
 * Text measurement helpers. One estimates the widest unbreakable segment by walking line-break
 * opportunities and measuring only the ten longest segments. The other decides whether letter
 * spacing, set on the paint or carried as spans, applies to a Spanned text laid out at a non-zero
 * width.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;

import androidx.compose.ui.text.android.CharSequenceCharacterIterator;
import androidx.compose.ui.text.android.SpannedExtensions_androidKt;
import androidx.compose.ui.text.android.style.LetterSpacingSpanPx;

import java.text.BreakIterator;
import java.util.Iterator;
import java.util.PriorityQueue;

public final class TextWidthUtilsKt {
    public static final boolean requiresCustomLayout(float width, CharSequence text, TextPaint paint) {
        return isSpannedWithLetterSpacing(width, text, paint);
    }

    public static final float measureWidestLine(CharSequence text, TextPaint paint) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The line instance uses the paint's locale, so break opportunities follow that locale's
        // rules.
        BreakIterator lineInstance = BreakIterator.getLineInstance(paint.getTextLocale());
        lineInstance.setText(new CharSequenceCharacterIterator(text, 0, text.length()));
        // Keeps the ten longest segments between line break opportunities
        PriorityQueue priorityQueue = new PriorityQueue(10, LineSpanComparator.instance);
        int start = 0;
        // Each span runs from one break opportunity to the next. BreakIterator returns DONE (-1)
        // when none remain; for empty text it does so at once, and the result is 0.
        int end = lineInstance.next();
        while (end != -1) {
            // The queue keeps the shortest span at its head. Once ten spans are held, a new span
            // replaces the head only if it is strictly longer: with a head of length 3, a new span
            // of 3 is dropped and one of 4 evicts it.
            if (priorityQueue.size() < 10) {
                priorityQueue.add(new Pair(Integer.valueOf(start), Integer.valueOf(end)));
            } else {
                Pair shortest = (Pair) priorityQueue.peek();
                if (shortest != null && ((Number) shortest.getSecond()).intValue() - ((Number) shortest.getFirst()).intValue() < end - start) {
                    priorityQueue.poll();
                    priorityQueue.add(new Pair(Integer.valueOf(start), Integer.valueOf(end)));
                }
            }
            start = end;
            end = lineInstance.next();
        }
        float desiredWidth = 0.0f;
        Iterator it = priorityQueue.iterator();
        while (it.hasNext()) {
            Pair span = (Pair) it.next();
            // Spans are ranked by character count but measured in pixels with the paint. The
            // largest of these measured widths is returned.
            desiredWidth = Math.max(desiredWidth, Layout.getDesiredWidth(text, ((Number) span.component1()).intValue(), ((Number) span.component2()).intValue(), paint));
        }
        return desiredWidth;
    }

    public static final boolean isSpannedWithLetterSpacing(float width, CharSequence charSequence, TextPaint textPaint) {
        // True only if width is non-zero, the text is Spanned, and letter spacing comes from the
        // paint or from either kind of letter-spacing span. A plain String always gives false.
        return (width == 0.0f || !(charSequence instanceof Spanned) || (textPaint.getLetterSpacing() == 0.0f && !SpannedExtensions_androidKt.hasSpan((Spanned) charSequence, LetterSpacingSpan.class) && !SpannedExtensions_androidKt.hasSpan((Spanned) charSequence, LetterSpacingSpanPx.class))) ? false : true;
    }
}
