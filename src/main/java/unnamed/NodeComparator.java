/*
 * Orders UI nodes of one subtree by comparing their bounds relative to the subtree root. Each
 * instance captures the root's layout direction and, when both layouts are attached, the node's
 * bounds; compareTo then sorts by row (in Stripe mode), horizontal edge, top, height and width,
 * and finally recurses on the nearest ancestors with different bounds. The sort mode is one static
 * value shared by every instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class NodeComparator implements Comparable<NodeComparator> {

    public static final Companion Companion = new Companion(null);

    /**
     * Static and shared by every instance; Location mode skips the row test in compareTo.
     */
    public static SortMode sortMode = SortMode.Stripe;

    public final UiNode subtreeRoot;

    public final UiNode node;

    public final HorizontalDirection direction;

    public final Rect2 bounds;

    public NodeComparator(final UiNode subtreeRoot, final UiNode node) {
        Intrinsics.checkNotNullParameter(subtreeRoot, "subtreeRoot");
        Intrinsics.checkNotNullParameter(node, "node");
        this.subtreeRoot = subtreeRoot;
        this.node = node;
        this.direction = subtreeRoot.getLayoutDirection();
        Layout2 subtreeLayout = subtreeRoot.getLayout();
        Layout2 nodeLayout = LayoutUtils.layoutOf(node);
        // Stays null when either layout is detached; compareTo puts such nodes after every node
        // that has bounds, and two such nodes tie.
        this.bounds = subtreeLayout.isAttached() && nodeLayout.isAttached() ? IntersectionUtils.Companion.computeBounds(subtreeLayout, nodeLayout, false, 2, null) : null;
    }

    public static final void updateSortMode(SortMode mode) {
        NodeComparator.sortMode = mode;
    }

    @Override
    public int compareTo(final NodeComparator other) {
        Intrinsics.checkNotNullParameter(other, "other");
        if (this.bounds == null) {
            return other.bounds == null ? 0 : 1;          }
        if (other.bounds == null) {
            return -1;
        }
        if (sortMode == SortMode.Stripe) {
// If we basically have different stripes, then see who comes first.
            // If not horizontally aligned, the top node comes first
            if (this.bounds.getBottom() - other.bounds.getTop() <= 0.0f) {
                // Example: this spans y 0..50 and other spans 60..90; 50 - 60 <= 0, so this is a
                // full row above and comes first whatever its x. Overlapping rows fall through to
                // the horizontal tests.
                return -1;
            }

            // If not horizontally aligned, the bottom node comes last
            if (this.bounds.getTop() - other.bounds.getBottom() >= 0.0f) {
                return 1;
            }
        }

// Try first by left/right
        if (this.direction == HorizontalDirection.Ltr) {
            float dleft = this.bounds.getLeft() - other.bounds.getLeft();
            if (dleft != 0.0f) {
                return (dleft < 0.0f) ? -1 : 1;
            }
        } else {
            // Right-to-left: the node whose right edge lies further right comes first, hence the
            // swapped signs; rights of 300 and 200 give dright 100 and return -1.
            float dright = this.bounds.getRight() - other.bounds.getRight();
            if (dright != 0.0f) {
                return (dright < 0.0f) ? 1 : -1;
            }
        }

        // If the lefts are similar, based on position, use top-bottom as a backup.
        float dtop = this.bounds.getTop() - other.bounds.getTop();
        if (dtop != 0.0f) {
            return (dtop < 0.0f) ? -1 : 1;
        }

        // Then the larger height comes first.
        float dheight = this.bounds.getHeight() - other.bounds.getHeight();
        if (dheight != 0.0f) {
            return (dheight < 0.0f) ? 1 : -1;
        }

        // Then the larger width comes first.
        float dwidth = this.bounds.getWidth() - other.bounds.getWidth();
        if (dwidth != 0.0f) {
            return (dwidth < 0.0f) ? 1 : -1;
        }

        // Fall back to comparing the closest ancestors whose bounds differ
        Rect2 nodeParentBounds = RectUtils.boundsOf(LayoutUtils.layoutOf(this.node));
        Rect2 otherParentBounds = RectUtils.boundsOf(LayoutUtils.layoutOf(other.node));
        NodeComparator testComparator;
        NodeComparator testComparatorParent;
        UiNode parentNode = LayoutUtils.findAncestor(this.node, (it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            Layout2 e = LayoutUtils.layoutOf((UiNode) it);
            return e.isAttached() && !Intrinsics.areEqual(nodeParentBounds, RectUtils.boundsOf(e));
        });

        UiNode parentOther = LayoutUtils.findAncestor(other.node, (it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            Layout2 e = LayoutUtils.layoutOf((UiNode) it);
            return e.isAttached() && !Intrinsics.areEqual(otherParentBounds, RectUtils.boundsOf(e));
        });
        if (parentNode != null && parentOther != null) {
            testComparator = this;
            testComparatorParent = new NodeComparator(testComparator.subtreeRoot, parentNode);
            // Builds comparators for the two ancestors under the same subtree roots and repeats
            // the whole comparison one level up; the recursion stops once bounds differ or an
            // ancestor is missing.
            return testComparatorParent.compareTo(new NodeComparator(other.subtreeRoot, parentOther));
        }
        // If only this node has such an ancestor it sorts after, if only the other does it sorts
        // before, and with neither they tie.
        return parentNode != null ? 1 : (parentOther != null ? -1 : 0);

    }

    public final UiNode getNode() {
        return this.node;
    }

    public enum SortMode {Stripe, Location}

    public static final class Companion {

        public Companion() {}

        /**
         * Same effect as updateSortMode, after a Kotlin null check on the new mode.
         */
        public final void setSortMode(SortMode value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            NodeComparator.updateSortMode(value);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
