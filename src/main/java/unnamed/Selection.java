/*
 * Value class for a selection between start and end Anchor objects plus a flag for crossed
 * handles; equals compares all three and toString lists them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Selection {

    /**
     * Declares no fields and no equals, so anchors compare by identity.
     */
    public static final class Anchor {
    }

    public Anchor start;

    public Anchor end;

    public boolean handlesCrossed;

    public final Anchor getEnd() {
        return this.end;
    }

    public final boolean isHandlesCrossed() {
        return this.handlesCrossed;
    }

    public final Anchor getStart() {
        return this.start;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Selection)) {
            return false;
        }
        Selection that = (Selection) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.start, that.start)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.end, that.end)) {
            return false;
        }
        return this.handlesCrossed == that.handlesCrossed;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        return "Selection(start=" + this.start + ", end=" + this.end + ", handlesCrossed=" + this.handlesCrossed + ")";
    }
}
