/*
 * Places grid items of given span sizes for a SpannedGridLayoutManager by keeping a sorted list of
 * free rectangles measured in span units. rectForItem returns an item's recorded rect, or else the
 * first free rect in rectOrder that can hold the span at its top-left corner. placeItem records
 * that rect, indexes the item under its first and last row along the scroll axis, and calls
 * subtractRect to carve the rect out of the free list and re-sort it. findFreeRect records
 * nothing, so placeItem must follow rectForItem for the next lookup to see the reduced space.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.RectF;

import com.garvenex.v2.widget.recyclerview.SpannedGridLayoutManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class SpanGridPlacer {

    public final SpannedGridLayoutManager layoutManager;

    public final SpannedGridLayoutManager.Orientation orientation;

    public Float cachedSize;

    /**
     * Sorts free rects along the scroll axis first and across it second, so findFreeRect scans
     * from the earliest row.
     */
    public final Comparator<RectF> rectOrder;

    /**
     * Row index along the scroll axis mapped to the items whose rect starts or ends there; an item
     * covering rows 2 to 4 is listed under 2 and 4, not 3.
     */
    public final Map<Integer, Set<Integer>> itemsByRow;

    public final Map<Integer, RectF> rectsByItem;

    public final List<RectF> freeRects;

    public SpanGridPlacer(SpannedGridLayoutManager layoutManager,
            SpannedGridLayoutManager.Orientation orientation) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        this.layoutManager = layoutManager;
        this.orientation = orientation;
        this.rectOrder = (a, b) -> compareRects(this, a, b);
        this.itemsByRow = new LinkedHashMap();
        this.rectsByItem = new LinkedHashMap();
        this.freeRects = new ArrayList();

        List<RectF> list = this.freeRects;
        // The initial free rect spans the span count across and is unbounded along the scroll
        // axis; for example, span count 4 in vertical orientation gives (0, 0, 4,
        // Float.MAX_VALUE).
        float l = layoutManager.getSpanCount();
        RectF rect;
        if (orientation == SpannedGridLayoutManager.Orientation.VERTICAL) {
            rect = new RectF(0.0f, 0.0f, l, Float.MAX_VALUE);
        } else {
            rect = new RectF(0.0f, 0.0f, Float.MAX_VALUE, l);
        }
        list.add(rect);
    }

    /**
     * Never returns 0: rects with the same top and left compare as 1 in either order. In vertical
     * orientation, a with top 0 and left 2 against b with top 0 and left 0 gives 1, so a sorts
     * after b.
     */
    public static final int compareRects(SpanGridPlacer this$0, RectF a, RectF b) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        SpannedGridLayoutManager.Orientation orientation = this$0.orientation;
        switch (orientation) {
            case VERTICAL:
                if (a.top == b.top ? a.left < b.left : a.top < b.top) {
                    return -1;
                }
                break;
            case HORIZONTAL:
                if (a.left == b.left ? a.top < b.top : a.left < b.left) {
                    return -1;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return 1;
    }

    public final Set<Integer> getItemsInRow(int row) {
        Set<Integer> set = this.itemsByRow.get(row);
        // A row with no items yields an empty set instead of null.
        return set == null ? EmptySets.emptySet() : set;
    }

    public final RectF rectForItem(int itemIndex, SpanSize spanSize) {
        Intrinsics.checkNotNullParameter(spanSize, "spanSize");
        RectF existingRect = this.rectsByItem.get(itemIndex);
        return (existingRect != null) ? existingRect : findFreeRect(itemIndex, spanSize);
    }

    // Takes the first free rect, in rectOrder, that can hold the span size at its top-left corner.
    public RectF findFreeRect(int itemIndex, SpanSize spanSize) {
        // Example: with span 2x1 and free rects (0,0,1,MAX) then (1,0,4,MAX), the first cannot fit
        // width 2, and the second yields (1,0,3,1).
        Intrinsics.checkNotNullParameter(spanSize, "spanSize");
        for (RectF freeRect : this.freeRects) {
            RectF rectF = new RectF(freeRect.left, freeRect.top,
                    freeRect.left + spanSize.getWidth(),
                    freeRect.top + spanSize.getHeight());
            if (freeRect.contains(rectF)) {
                RectF candidate = new RectF(freeRect.left, freeRect.top,
                        freeRect.left + spanSize.getWidth(),
                        freeRect.top + spanSize.getHeight());
                return candidate;
            }
        }
        // Thrown when no free rect fits, for instance a span wider than the span count.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    public final Float getCachedSize() {
        return this.cachedSize;
    }

    public final int getRowCount() {
        // Integer division truncates, so 1000 px available over 3 spans gives 333.
        return getAvailableLength() / this.layoutManager.getSpanCount();
    }

    public final Map<Integer, Set<Integer>> getItemsByRow() {
        return this.itemsByRow;
    }

    public final int getAvailableLength() {
        // This is the cross-axis extent in pixels minus padding on both sides.
        if (this.orientation == SpannedGridLayoutManager.Orientation.VERTICAL) {
            return this.layoutManager.getWidth() - this.layoutManager.getPaddingLeft() - this.layoutManager.getPaddingRight();
        } else {
            return this.layoutManager.getHeight() - this.layoutManager.getPaddingTop() - this.layoutManager.getPaddingBottom();
        }
    }

    public final void placeItem(int itemIndex, RectF rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        // The start is taken along the scroll axis: top for vertical, left for horizontal.
        float start = (this.orientation == SpannedGridLayoutManager.Orientation.VERTICAL) ? rect.top : rect.left;
        Map<Integer, Set<Integer>> itemsByRow = this.itemsByRow;
        int key = (int) start;
        Set<Integer> mutableSet = itemsByRow.get(key);
        Set<Integer> mutableSet2 = mutableSet != null ? CollectionUtilsKt.toMutableSet(mutableSet) : null;
        if (mutableSet2 == null) {
            mutableSet2 = new LinkedHashSet<>();
        }
        mutableSet2.add(itemIndex);
        this.itemsByRow.put(key, mutableSet2);
        float end = (this.orientation == SpannedGridLayoutManager.Orientation.VERTICAL) ? rect.bottom : rect.right;
        Map<Integer, Set<Integer>> itemsByRow2 = this.itemsByRow;
        // The far edge is exclusive, so 1 is subtracted; a rect from 0 to 1 maps both keys to row
        // 0, and the set keeps the item once.
        int key2 = (int) (end - 1);
        Set<Integer> mutableSet3 = itemsByRow2.get(key2);
        mutableSet = mutableSet3 != null ? CollectionUtilsKt.toMutableSet(mutableSet3) : null;
        if (mutableSet == null) {
            mutableSet = new LinkedHashSet<>();
        }
        mutableSet2 = mutableSet;
        mutableSet2.add(itemIndex);
        this.itemsByRow.put(key2, mutableSet2);

        // The item's rect is recorded before the free space shrinks, so later rectForItem calls
        // return it instead of searching again.
        this.rectsByItem.put(itemIndex, rect);
        subtractRect(rect);
    }

    // Removes the placed rect from the free space: overlapped free rects are split into the
    // fragments left around it, and fragments already covered by another rect are dropped.
    public final void subtractRect(RectF rect) {
        RectF rectF;
        List<RectF> list = this.freeRects;
        ArrayList arrayList = new ArrayList();
        for (Object element : list) {
            RectF rectF2 = (RectF) element;
            // Only free rects for which sharesEdge or intersects holds against the placed rect are
            // considered.
            if (RectFKt.sharesEdge(rectF2, rect) || RectFKt.intersects(rectF2, rect)) {
                arrayList.add(element);
            }
        }
        List<RectF> list2 = arrayList;
        List<RectF> list3 = new ArrayList();
        List<RectF> list4 = new ArrayList();
        for (RectF rectF3 : list2) {
            // Rects that share an edge and are not inside the placed rect stay in the free list
            // unchanged; they are collected to test the new fragments against.
            if (RectFKt.sharesEdge(rectF3, rect) && !rect.contains(rectF3)) {
                list4.add(rectF3);
            } else {
                // Each other candidate is removed and split into up to four full-length strips on
                // its left, right, top and bottom; for example, free (0,0,4,MAX) less placed
                // (1,0,3,1) gives (0,0,1,MAX), (3,0,4,MAX) and (0,1,4,MAX).
                this.freeRects.remove(rectF3);
                if (rectF3.left < rect.left) {
                    list3.add(new RectF(rectF3.left, rectF3.top, rect.left, rectF3.bottom));
                }
                if (rectF3.right > rect.right) {
                    list3.add(new RectF(rect.right, rectF3.top, rectF3.right, rectF3.bottom));
                }
                if (rectF3.top < rect.top) {
                    list3.add(new RectF(rectF3.left, rectF3.top, rectF3.right, rect.top));
                }
                if (rectF3.bottom > rect.bottom) {
                    list3.add(new RectF(rectF3.left, rect.bottom, rectF3.right, rectF3.bottom));
                }
            }
        }
        // A fragment is dropped when it lies inside a kept edge-sharing rect or inside another
        // fragment, so only maximal fragments are added; a fragment equal to another is not
        // dropped by it.
        for (RectF fragment : list3) {
            Iterator<RectF> iterator = list4.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    RectF it = (RectF) element;
                    if (!Intrinsics.areEqual(it, fragment) && it.contains(fragment)) {
                        rectF = it;
                        break;
                    }
                } else {
                    rectF = null;
                    break;
                }
            }
            boolean z = rectF != null;
            if (z) {
                continue;
            } else {
                iterator = list3.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        Object element2 = iterator.next();
                        RectF it2 = (RectF) element2;
                        if (!Intrinsics.areEqual(it2, fragment) && it2.contains(fragment)) {
                            rectF = it2;
                            break;
                        }
                    } else {
                        rectF = null;
                        break;
                    }
                }
                if (rectF != null) {
                    continue;
                } else {
                    this.freeRects.add(fragment);
                }
            }
        }
        // Re-sorting keeps freeRects in rectOrder, which findFreeRect relies on to take the
        // earliest fit.
        Sorting.sortWith(this.freeRects, this.rectOrder);
    }
}
