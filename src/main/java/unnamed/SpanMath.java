package unnamed;

/**
 * Works on ranges packed into a long, with start and end read through PackedRange.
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
        int startOffset = PackedRange.min(range);
        int endOffset = PackedRange.max(range);
        int removedLength;
        if (PackedRange.intersects(removed, range)) {
            if (PackedRange.contains(removed, range)) {
                // Case 1
                startOffset = PackedRange.min(removed);
                endOffset = startOffset;
            } else if (PackedRange.contains(range, removed)) {
                // Case 2
                removedLength = PackedRange.length(removed);
                endOffset -= removedLength;
            } else if (!PackedRange.containsOffset(removed, startOffset)) {
                // Case 3
                endOffset = PackedRange.min(removed);
            } else {
                // Case 4
                startOffset = PackedRange.min(removed);
                removedLength = PackedRange.length(removed);
                endOffset -= removedLength;
            }
        } else if (endOffset > PackedRange.min(removed)) {
            // Case 5
            startOffset -= PackedRange.length(removed);
            removedLength = PackedRange.length(removed);
            endOffset -= removedLength;
        }
        return PackedRanges.of(startOffset, endOffset);
    }
}
