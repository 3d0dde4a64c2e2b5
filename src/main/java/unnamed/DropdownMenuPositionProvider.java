/*
 * Places a dropdown popup next to its anchor inside the window. calculatePosition converts the dp
 * content offset and the vertical margin to pixels through density, then tries a fixed order of
 * horizontal and vertical candidate positions and takes the first that fits each axis. The chosen
 * rectangle goes to the onPositionCalculated callback along with the anchor bounds, and then the
 * packed offset is returned. Equality, hashing and toString cover all three fields.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DropdownMenuPositionProvider implements PopupPositionProvider {

    public final long contentOffset;
    public final Function2<IntRect, IntRect, Unit> onPositionCalculated;
    public final Density density;

    public DropdownMenuPositionProvider(long contentOffset, Density density, Function2<? super IntRect, ? super IntRect, Unit> function2) {
        this.contentOffset = contentOffset;
        this.density = density;
        // The unchecked cast narrows the wildcard-typed callback so it can be stored and later
        // invoked with IntRect arguments.
        this.onPositionCalculated = (Function2<IntRect, IntRect, Unit>) function2;
    }

    /**
     * Delegates to the main constructor and ignores the marker.
     */
    public DropdownMenuPositionProvider(long contentOffset, Density density, Function2 function2, DefaultConstructorMarker marker) {
        this(contentOffset, density, function2);
    }

    @Override
    public long calculatePosition(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        List<Integer> xCandidates;
        Intrinsics.checkNotNullParameter(anchorBounds, "anchorBounds");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");

        // Vertical margin in pixels: the popup must keep at least this gap from the window's top
        // and bottom edges.
        int calculatePopupPosition = this.density.roundToPx(MenuDimens.getVerticalMargin());
        int x = this.density.roundToPx(DpOffset.getX(this.contentOffset));
        int y = this.density.roundToPx(DpOffset.getY(this.contentOffset));

        DropdownMenuPositionProvider dropdownMenuPositionProvider = this;
        // Start-aligned candidate: the popup's left edge sits at the anchor's left plus the
        // horizontal offset.
        int x1 = anchorBounds.getLeft() + x;
        // End-aligned candidate: the popup's right edge sits at the anchor's right minus the
        // offset. With anchor right 300, offset 10 and popup width 120, this gives 170.
        int width = (anchorBounds.getRight() - x) - IntSize.getWidth(popupContentSize);
        // Candidate that pins the popup against the window's right edge.
        int width2 = IntSize.getWidth(windowSize) - IntSize.getWidth(popupContentSize);

        // LTR tries start alignment, then end alignment, then the window's right edge. RTL tries
        // end alignment, then start alignment, then the window's left edge at 0.
        if (layoutDirection == LayoutDirection.Ltr) {
            xCandidates = ListUtils.listOf(Integer.valueOf(x1), Integer.valueOf(width), Integer.valueOf(width2));
        } else {
            xCandidates = ListUtils.listOf(Integer.valueOf(width), Integer.valueOf(x1), 0);
        }

        // First horizontal candidate that keeps the popup inside the window
        Integer startX = null;
        for (Integer num : xCandidates) {
            int intValue = num.intValue();
            // A candidate fits if it is non-negative and the popup's right edge stays within the
            // window width. With window 400 and popup 120, 350 fails (470 > 400) and 170 passes.
            if (intValue >= 0 && intValue + IntSize.getWidth(popupContentSize) <= IntSize.getWidth(windowSize)) {
                startX = num;
                break;
            }
        }

        Integer bestStartX = startX;
        // If no candidate fits, falls back to the end-aligned value even though it overflows.
        int anchorLeftX = bestStartX != null ? bestStartX.intValue() : width;
        // Below the anchor, but never higher than the top margin.
        int anchorTopY = Math.max(anchorBounds.getBottom() + y, calculatePopupPosition);
        int bottomPosition = anchorBounds.getTop() - y;
        int popupCenterY = anchorBounds.getTop() - (IntSize.getHeight(popupContentSize) / 2);
        // Vertical candidates, in order: below the anchor, above it (bottom at anchor top minus
        // offset), centred on the anchor's top edge, and flush with the bottom margin.
        List<Integer> yCandidatesList = ListUtils.listOf(Integer.valueOf(anchorTopY),
                Integer.valueOf(bottomPosition - IntSize.getHeight(popupContentSize)),
                Integer.valueOf(popupCenterY),
                Integer.valueOf((IntSize.getHeight(windowSize) - IntSize.getHeight(popupContentSize)) - calculatePopupPosition));

        // First vertical candidate that stays within the vertical margins of the window
        Integer startY = null;
        for (Integer num2 : yCandidatesList) {
            int intValue2 = num2.intValue();
            // The top must be at or below the margin, and the bottom at or above window height
            // minus the margin. With window 800, margin 48 and popup 200, top 500 passes (700 ≤
            // 752) and top 600 fails (800 > 752).
            if (intValue2 >= calculatePopupPosition && intValue2 + IntSize.getHeight(popupContentSize) <= IntSize.getHeight(windowSize) - calculatePopupPosition) {
                startY = num2;
                break;
            }
        }

        Integer bestStartY = startY;
        // If no vertical candidate fits, the popup goes above the anchor.
        int anchorTopYValue = bestStartY != null ? bestStartY.intValue() : bottomPosition - IntSize.getHeight(popupContentSize);

        // The callback gets the anchor and the popup's final rectangle in window coordinates
        // before the offset is returned.
        dropdownMenuPositionProvider.onPositionCalculated.invoke(anchorBounds,
                new IntRect(anchorLeftX, anchorTopYValue,
                        IntSize.getWidth(popupContentSize) + anchorLeftX,
                        IntSize.getHeight(popupContentSize) + anchorTopYValue));

        return OffsetFactory.of(anchorLeftX, anchorTopYValue);
    }

    public final long getContentOffset() {
        return contentOffset;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DropdownMenuPositionProvider)) {
            return false;
        }
        DropdownMenuPositionProvider dropdownMenuPositionProvider = (DropdownMenuPositionProvider) obj;
        // Content offsets are compared by their packed dp value.
        return DpOffset.equalsPacked(this.contentOffset, dropdownMenuPositionProvider.contentOffset)
                && Intrinsics.areEqual(this.density, dropdownMenuPositionProvider.density)
                && Intrinsics.areEqual(this.onPositionCalculated, dropdownMenuPositionProvider.onPositionCalculated);
    }

    public int hashCode() {
        return ((DpOffset.hashCodeImpl(this.contentOffset) * 31) + this.density.hashCode()) * 31 + this.onPositionCalculated.hashCode();
    }

    public String toString() {
        return "DropdownMenuPositionProvider(contentOffset=" + DpOffset.format(this.contentOffset) + ", density=" + this.density + ", onPositionCalculated=" + this.onPositionCalculated + ")";
    }
}
