/*
 * Immutable value that pairs a Dimensions2 with a start and an end index, with equality, hashing
 * and text form over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParagraphIntrinsicInfo {

    public final Dimensions2 intrinsics;
    public final int startIndex;
    public final int endIndex;

    public ParagraphIntrinsicInfo(
        final Dimensions2 intrinsics,
        final int startIndex,
        final int endIndex
    ) {
        // Rejects null intrinsics up front, which also keeps hashCode from failing later.
        Intrinsics.checkNotNullParameter(intrinsics, "intrinsics");
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public final int getEndIndex() {
        return this.endIndex;
    }

    public final Dimensions2 getIntrinsics() {
        return this.intrinsics;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ParagraphIntrinsicInfo)) {
            return false;
        } else {
            ParagraphIntrinsicInfo that = (ParagraphIntrinsicInfo)other;
            // Fields are compared in order, and the first one that differs decides.
            if (!Intrinsics.areEqual(this.intrinsics, that.intrinsics)) {
                return false;
            } else if (this.startIndex != that.startIndex) {
                return false;
            } else {
                return this.endIndex == that.endIndex;
            }
        }
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash: intrinsics hash 10, start 2 and end 5 give (10*31+2)*31+5 = 9677,
        // while swapping start and end gives (10*31+5)*31+2 = 9767.
        return ((this.intrinsics.hashCode() * 31 + this.startIndex) * 31 + this.endIndex);
    }

    @Override
    @NotNull
    public String toString() {
        return "ParagraphIntrinsicInfo(intrinsics=" + this.intrinsics + ", startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ")";
    }
}
