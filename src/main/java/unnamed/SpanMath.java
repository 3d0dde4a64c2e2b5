package unnamed;

/**
 * Works on ranges packed into a long, with start and end read through TextRange.
 */
public final class SpanMath {

    /**
     * Returns where a packed range ends up after the text of another packed range
     * has been removed.
     *
     * 1. The removed range covers the whole range: it collapses to the removed start.
     * 2. The removed range lies inside the range: the end moves back by its length.
     * 3. The removed range overlaps only the end: the end moves to the removed start.
     * 4. The removed range overlaps only the start: the start moves to the removed start
     *    and the end moves back by the removed length.
     * 5. The removed range lies before the range: both ends move back by its length.
     */
    public static final long updateRangeAfterRemoval(long range, long removed) {
        int startOffset = TextRange.getMin(range);
        int endOffset = TextRange.getMax(range);
        int removedLength;
        if (TextRange.overlaps(removed, range)) {
            if (TextRange.contains(removed, range)) {
                // Case 1
                startOffset = TextRange.getMin(removed);
                endOffset = startOffset;
            } else if (TextRange.contains(range, removed)) {
                // Case 2
                removedLength = TextRange.getLength(removed);
                endOffset -= removedLength;
            } else if (!TextRange.contains(removed, startOffset)) {
                // Case 3
                endOffset = TextRange.getMin(removed);
            } else {
                // Case 4
                startOffset = TextRange.getMin(removed);
                removedLength = TextRange.getLength(removed);
                endOffset -= removedLength;
            }
        } else if (endOffset > TextRange.getMin(removed)) {
            // Case 5
            startOffset -= TextRange.getLength(removed);
            removedLength = TextRange.getLength(removed);
            endOffset -= removedLength;
        }
        return TextRangeKt.textRange(startOffset, endOffset);
    }
}
