/*
 * Selects placeholder ranges that intersect a text span and shifts them to be relative to the
 * span's start. Any intersecting range that is not fully inside the span causes an
 * IllegalArgumentException, so a placeholder may not straddle the span's edges.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;

import java.util.ArrayList;
import java.util.List;

public final class TextRangeFilterKt {
    public static final List<AnnotatedString.Range<PlaceholderSpec>> filterAndRebaseRanges(List<AnnotatedString.Range<PlaceholderSpec>> list, int startOffset, int endOffset) {
        ArrayList arrayList = new ArrayList(list.size());
        int size1 = list.size() - 1;
        // An empty input skips the loop and yields an empty result.
        if (size1 >= 0) {
            int i = 0;
            while (true) {
                int j = i + 1;
                Object object = list.get(i);
                AnnotatedString.Range range1 = (AnnotatedString.Range)object;
                // The first pass keeps only the ranges that AnnotatedStringKt.intersect reports as
                // overlapping the span.
                if (AnnotatedStringKt.intersect(startOffset, endOffset, range1.getStart(), range1.getEnd()))
                    arrayList.add(object);
                if (j > size1)
                    break;
                i = j;
            }
        }
        ArrayList arrayList1 = new ArrayList(arrayList.size());
        int i1 = arrayList.size() - 1;
        if (i1 >= 0) {
            int i = 0;
            while (true) {
                int size = i + 1;
                AnnotatedString.Range range1 = (AnnotatedString.Range)arrayList.get(i);
                // Each kept range must lie wholly within the span; for example, with span 10..20,
                // range 12..15 becomes 2..5, while 8..12 throws.
                boolean bool = (startOffset <= range1.getStart() && range1.getEnd() <= endOffset);
                if (bool) {
                    arrayList1.add(new AnnotatedString.Range((PlaceholderSpec)range1.getItem(), range1.getStart() - startOffset, range1.getEnd() - startOffset));
                    if (size > i1)
                        break;
                    i = size;
                    continue;
                }
                throw new IllegalArgumentException("placeholder can not overlap with paragraph.".toString());
            }
        }
        return arrayList1;
    }

    /**
     * Behaves exactly as filterAndRebaseRanges, but with raw list types.
     */
    public static final List filterRanges(List list, int startOffset, int endOffset) {
        return filterAndRebaseRanges(list, startOffset, endOffset);
    }
}
