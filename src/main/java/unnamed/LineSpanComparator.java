/*
 * Orders kotlin Pair spans by length (second minus first), shortest first. A single shared
 * stateless instance lets TextWidthUtilsKt keep a min-heap of line segments.
 */
package unnamed;

import java.util.Comparator;

import kotlin.Pair;

public final class LineSpanComparator<T> implements Comparator {
    public static final LineSpanComparator instance = new LineSpanComparator();

    public final int compareWidths(Pair<Integer, Integer> first, Pair<Integer, Integer> second) {
        return (first.getSecond().intValue() - first.getFirst().intValue()) - (second.getSecond().intValue() - second.getFirst().intValue());
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareWidths((Pair) obj, (Pair) obj2);
    }
}
