/*
 * Bundles a text layout input, the MultiParagraph laid out from it and the packed layout size, and
 * answers line, offset, cursor and path queries by delegating to the paragraph. Baselines and
 * placeholder rectangles are read from the paragraph once, at construction, and stored. Overflow
 * checks compare the stored size against the paragraph's own width, height and overflow flag.
 * Equality covers the input, paragraph, size, both baselines and the rectangles.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Result of laying out text: the input, the laid out {@link MultiParagraph}, the size
 * and the baselines and placeholder rectangles taken from the paragraph.
 */
public final class TextLayout {

    /**
     * The input used to generate this [TextLayout].
     */
    public final TextLayoutInput layoutInput;
    /**
     * Every layout query below reads from this paragraph, and copyWith shares the same instance
     * instead of laying out again.
     */
    public final MultiParagraph multiParagraph;

    /**
     * The size of the layout, packed as an [IntSize] value.
     */
    public final long size;
    /**
     * Taken in the constructor; the getters return these stored values without going back to the
     * paragraph.
     */
    public final float firstBaseline;
    public final float lastBaseline;
    public final List<Rect2> placeholderRects;

    public final List<Rect2> getPlaceholderRects() {
        return this.placeholderRects;
    }

    /**
     * The word boundary around the offset comes back as one long value, exactly as the paragraph
     * returns it.
     */
    public final long getWordBoundary(int offset) {
        return this.multiParagraph.getWordBoundary(offset);
    }

    /**
     * Returns a new [TextLayout] with the given layout input and size and the same
     * multi paragraph.
     */
    public final TextLayout copyWith(TextLayoutInput layoutInput, long size) {

        // The new size is not checked against the paragraph, so overflow methods on the copy
        // compare the new size with the old paragraph's dimensions.
        return new TextLayout(layoutInput, this.multiParagraph, size, null);
    }

    public final float getFirstBaseline() {
        return this.firstBaseline;
    }

    /**
     * Returns true if the text overflowed either horizontally or vertically.
     */
    public final boolean hasVisualOverflow() {
        // Width is tested first; a layout that overflows in width returns true without evaluating
        // the height checks.
        return this.didOverflowWidth() || this.didOverflow();
    }

    /**
     * Returns true if the paragraph reports an overflow or is taller than the layout size.
     */
    public final boolean didOverflow() {
        // The integer height is compared with the float paragraph height, so a size height of 100
        // against a paragraph height of 100.5 counts as overflow even when isOverflowing is false.
        return this.multiParagraph.isOverflowing()
                || IntSize.getHeight(this.getSize()) < this.multiParagraph.getHeight();
    }

    public final long getSize() {
        return this.size;
    }

    /**
     * Returns true if the paragraph is wider than the layout size.
     */
    public final boolean didOverflowWidth() {
        // The same comparison on width: a size width of 200 against a paragraph width of 199.5 is
        // not overflow, but against 200.25 it is.
        return IntSize.getWidth(this.getSize()) < this.multiParagraph.getWidth();
    }

    public final float getLastBaseline() {
        return this.lastBaseline;
    }

    public final int getLineCount() {
        return this.multiParagraph.getLineCount();
    }

    /**
     * Line queries from here to getOffsetForPosition pass their arguments unchanged to the
     * MultiParagraph, so valid index and offset ranges are whatever it accepts.
     */
    public final float getLineTop(int lineIndex) {
        return this.multiParagraph.getLineTop(lineIndex);
    }

    public final float getLineBottom(int lineIndex) {
        return this.multiParagraph.getLineBottom(lineIndex);
    }

    public final float getLineLeft(int lineIndex) {
        return this.multiParagraph.getLineLeft(lineIndex);
    }

    public final float getLineRight(int lineIndex) {
        return this.multiParagraph.getLineRight(lineIndex);
    }

    public final int getLineForVerticalPosition(float vertical) {
        return this.multiParagraph.getLineForVerticalPosition(vertical);
    }

    public final TextDirection getBoundingBox(int offset) {
        return this.multiParagraph.getBoundingBox(offset);
    }

    public final Rect2 getParagraphBox(int offset) {
        return this.multiParagraph.getParagraphBox(offset);
    }

    public final Rect2 getParagraphBoxEnd(int offset) {
        return this.multiParagraph.getParagraphBoxEnd(offset);
    }

    public final Path2 getPathForRange(int start, int end) {
        return this.multiParagraph.getPathForRange(start, end);
    }

    public final TextDirection getCursorRect(int offset) {
        return this.multiParagraph.getCursorRect(offset);
    }

    public final int getLineForOffset(int offset) {
        return this.multiParagraph.getLineForOffset(offset);
    }

    public final int getLineEnd(int lineIndex, boolean visibleEnd) {
        return this.multiParagraph.getLineEnd(lineIndex, visibleEnd);
    }

    public final int getLineStart(int lineIndex) {
        return this.multiParagraph.getLineStart(lineIndex);
    }

    public final float getHorizontalPosition(int offset, boolean usePrimaryDirection) {
        return this.multiParagraph.getHorizontalPosition(offset, usePrimaryDirection);
    }

    public final int getOffsetForPosition(long position) {
        return this.multiParagraph.getOffsetForPosition(position);
    }

    @Override
    public String toString() {
        // The printed label reads TextLayoutResult, and the size is printed through
        // IntSize.toString rather than as the raw long.
        return "TextLayoutResult(layoutInput=" + this.layoutInput + ", multiParagraph=" + this.multiParagraph + ", size=" + IntSize.toString(this.getSize()) + ", firstBaseline=" + this.firstBaseline + ", lastBaseline=" + this.lastBaseline + ", placeholderRects=" + this.placeholderRects + ')';
    }

    public TextLayout(TextLayoutInput layoutInput, MultiParagraph multiParagraph, long size) {

        this.layoutInput = layoutInput;
        this.multiParagraph = multiParagraph;
        this.size = size;
        this.firstBaseline = multiParagraph.getFirstBaseline();
        this.lastBaseline = multiParagraph.getLastBaseline();
        this.placeholderRects = multiParagraph.getPlaceholderRects();
    }

    /**
     * Overload that copyWith calls with a null marker; the marker is ignored.
     */
    public TextLayout(TextLayoutInput layoutInput, MultiParagraph multiParagraph, long size, DefaultConstructorMarker defaultConstructorMarker) {
        this(layoutInput, multiParagraph, size);
    }

    public static int getLineEnd$default(TextLayout layout, int lineIndex, boolean visibleEnd, int mask, Object marker) {
        // Bit 2 of the mask marks visibleEnd as omitted, so it defaults to false: mask 2 gives
        // getLineEnd(i, false), and mask 0 passes the caller's value.
        return layout.getLineEnd(lineIndex, (mask & 2) != 0 ? false : visibleEnd);
    }

    public final TextLayoutInput getLayoutInput() {
        return this.layoutInput;
    }

    public final MultiParagraph getMultiParagraph() {
        return this.multiParagraph;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TextLayout)) {
            return false;
        } else {
            TextLayout otherLayout = (TextLayout) other;
            // Fields are checked in order, and the first mismatch returns false; baselines use
            // float ==, and the size goes through IntSize.equals on the packed value.
            if (!Intrinsics.areEqual(this.layoutInput, otherLayout.layoutInput)) {
                return false;
            } else if (!Intrinsics.areEqual(this.multiParagraph, otherLayout.multiParagraph)) {
                return false;
            } else if (!IntSize.equals(this.getSize(), otherLayout.getSize())) {
                return false;
            } else if (!(this.firstBaseline == otherLayout.firstBaseline)) {
                return false;
            } else if (!(this.lastBaseline == otherLayout.lastBaseline)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.placeholderRects, otherLayout.placeholderRects);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals with multiplier 31; baselines enter through
        // Float.floatToIntBits and the size through IntSize.hashCode.
        return ((((this.layoutInput.hashCode() * 31 + this.multiParagraph
                .hashCode()) * 31 + IntSize.hashCode(this.getSize())) * 31 + Float.floatToIntBits(this
                .firstBaseline)) * 31 + Float.floatToIntBits(this.lastBaseline)) * 31 + this.placeholderRects
                        .hashCode();
    }
}
