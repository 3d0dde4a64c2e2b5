/*
 * Places one paragraph's layout inside a larger text: its character range startIndex to endIndex,
 * its line range, and its vertical band top to bottom. The toParent methods turn paragraph-local
 * indexes, lines, y values and ranges into whole-text ones by adding the start offsets or top, the
 * toLocal methods subtract them, and the translate overloads move rectangles and paths down by
 * top. Equality and hashing cover all seven fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ParagraphInfo {
    public final TextLayout2 paragraph;
    public final int startIndex;
    public final int endIndex;
    /**
     * The line indexes and vertical band can be reassigned after construction; the paragraph and
     * its character range cannot.
     */
    public int startLineIndex;
    public int endLineIndex;
    public float top;
    public float bottom;

    public ParagraphInfo(TextLayout2 paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        Intrinsics.checkNotNullParameter(paragraph, "paragraph");
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    public final float getBottom() {
        return bottom;
    }

    public final int getEndIndex() {
        return endIndex;
    }

    public final int getEndLineIndex() {
        return endLineIndex;
    }

    /**
     * endIndex counts as exclusive: indexes 12 to 20 give length 8.
     */
    public final int getLength() {
        return endIndex - startIndex;
    }

    public final TextLayout2 getParagraph() {
        return paragraph;
    }

    public final int getStartIndex() {
        return startIndex;
    }

    public final int getStartLineIndex() {
        return startLineIndex;
    }

    public final float getTop() {
        return top;
    }

    public final Rect2 translate(Rect2 $this$translate) {
        Intrinsics.checkNotNullParameter($this$translate, "<this>");
        // Only y moves by top; x is left as is, and likewise in toLocalOffset.
        return $this$translate.translate(Offset.of(0.0f, top));
    }

    /**
     * Returns the same Path2 it was given, after calling its translate, rather than a new path.
     */
    public final Path2 translate(Path2 $this$translate) {
        Intrinsics.checkNotNullParameter($this$translate, "<this>");
        $this$translate.translate(Offset.of(0.0f, top));
        return $this$translate;
    }

    /**
     * Unpacks the range's start and end, shifts each, and repacks: local 2..5 with startIndex 12
     * becomes 14..17.
     */
    public final long toParentRange(long $this$toParentRange) {
        return TextRangeKt.packRange(toParentIndex(TextRange.getStart($this$toParentRange)), toParentIndex(TextRange.getEnd($this$toParentRange)));
    }

    public final int toParentIndex(int $this$toParentIndex) {
        return $this$toParentIndex + startIndex;
    }

    public final int toParentLineIndex(int $this$toParentLineIndex) {
        return $this$toParentLineIndex + startLineIndex;
    }

    public final float toParentY(float $this$toParentY) {
        return $this$toParentY + top;
    }

    public final long toLocalOffset(long $this$toLocalOffset) {
        return Offset.of(OffsetKt.getX($this$toLocalOffset), OffsetKt.getY($this$toLocalOffset) - top);
    }

    /**
     * Clamps into startIndex..endIndex before subtracting, so out-of-range indexes land on the
     * paragraph's edges: with 12 to 20, 25 gives 8 and 5 gives 0.
     */
    public final int toLocalIndex(int $this$toLocalIndex) {
        return RangeUtils.clamp($this$toLocalIndex, startIndex, endIndex) - startIndex;
    }

    /**
     * Unlike toLocalIndex, the line and y conversions aren't clamped and can return negative or
     * past-end values.
     */
    public final int toLocalLineIndex(int $this$toLocalLineIndex) {
        return $this$toLocalLineIndex - startLineIndex;
    }

    public final float toLocalY(float $this$toLocalY) {
        return $this$toLocalY - top;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ParagraphInfo)) {
            return false;
        } else {
            ParagraphInfo otherInfo = (ParagraphInfo) other;
            if (!Intrinsics.areEqual(paragraph, otherInfo.paragraph)) {
                return false;
            } else if (startIndex != otherInfo.startIndex) {
                return false;
            } else if (endIndex != otherInfo.endIndex) {
                return false;
            } else if (startLineIndex != otherInfo.startLineIndex) {
                return false;
            } else if (endLineIndex != otherInfo.endLineIndex) {
                return false;
            } else if (!Intrinsics.areEqual(top, otherInfo.top)) {
                return false;
            } else if (!Intrinsics.areEqual(bottom, otherInfo.bottom)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        int result = paragraph.hashCode();
        result = result * 31 + startIndex;
        result = result * 31 + endIndex;
        result = result * 31 + startLineIndex;
        result = result * 31 + endLineIndex;
        result = result * 31 + Float.floatToIntBits(top);
        return result * 31 + Float.floatToIntBits(bottom);
    }

    public String toString() {
        return "ParagraphInfo(paragraph=" + paragraph + ", startIndex=" + startIndex + ", endIndex=" + endIndex + ", startLineIndex=" + startLineIndex + ", endLineIndex=" + endLineIndex + ", top=" + top + ", bottom=" + bottom + ")";
    }
}
