package unnamed;

public final class TextOffsets {

    /**
     * Packs the selection bounds into a range and, unless no previous range is given
     * and the adjustment is {@link OffsetAdjustment#CHARACTER}, adjusts it against the layout.
     * Returns an empty range when there is no layout.
     *
     * @param layout the text layout, may be null.
     * @param selectionStart start position of the selection.
     * @param selectionEnd end position of the selection.
     * @param paragraph the previous selection range, may be null.
     * @param includeHiddenAreas passed on to the offset calculation.
     * @param adjustment the {@link OffsetAdjustment} to apply.
     */
    public static final long computeOffset(
            TextLayout layout,
            int selectionStart,
            int selectionEnd,
            SelectionRange paragraph,
            boolean includeHiddenAreas,
            OffsetAdjustment adjustment
    ) {
        NullChecks.checkNotNullParameter(adjustment, "adjustment");
        if (layout == null) {
            return TextRanges.packRange(0, 0);
        }
        long startOffset = TextRanges.packRange(selectionStart, selectionEnd);
        // A CHARACTER adjustment with no previous range needs no layout work and returns the raw
        // bounds.
        if (paragraph == null && adjustment == OffsetAdjustment.CHARACTER) {
            return startOffset;
        }
        return OffsetCalculator.calculate(
                layout,
                startOffset,
                includeHiddenAreas,
                paragraph != null ? SelectionRange.isRtl(paragraph.getStyle()) : false,
                adjustment
        );
    }

}
